// Stand-in for an application-scoped library state holder (declaration only).
package unnamed;

import android.app.Application;

public class AppScopedState {
    public AppScopedState(Application application) {
    }
}

