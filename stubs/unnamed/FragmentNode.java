// Stand-in for an androidx Fragment as the result registry sees it (declaration only).
package unnamed;

import android.content.Intent;

public class FragmentNode {
    public void deliverResult(int requestCode, int resultCode, Intent data) {
    }
}

