// Stand-in for the parameters a library instance is created from (declaration only).
package unnamed;

import android.content.Context;

public class CreationParams {
    public CreationParams(Context context, Strategy primary, Strategy secondary, int flags) {
    }
}

