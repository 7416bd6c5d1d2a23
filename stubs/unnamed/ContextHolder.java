// Stand-in for a DataStore context-bound producer (declaration only).
package unnamed;

import android.content.Context;

public class ContextHolder {
    public ContextHolder(Context context, int kind) {
    }
}

