// Stand-in for the parameters a library instance is created from (declaration only).
package unnamed;

import android.content.Context;

public class CreationParams {
    public final Context context;
    public final Strategy primary;
    public final Strategy secondary;
    public final int flags;

    public CreationParams(Context context, Strategy primary, Strategy secondary, int flags) {
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
        this.flags = flags;
    }
}

