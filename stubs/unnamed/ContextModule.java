// Stand-in for Play's update component context module: holds the context the update manager is built from.
package unnamed;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
