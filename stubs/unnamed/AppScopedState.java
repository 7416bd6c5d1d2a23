// Stand-in for an application-scoped library state holder (declaration only).
package unnamed;

import android.app.Application;

public class AppScopedState {
    public final Application application;

    public AppScopedState(Application application) {
        this.application = application;
    }
}

