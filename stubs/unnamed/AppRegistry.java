// Stand-in for FirebaseApp: the default app, always active, with its components (CrashReporter.class -> CrashReporter).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AppRegistry {
    public static AppRegistry defaultApp;

    public final Map components = new HashMap();

    public AppRegistry() {
        this.components.put(CrashReporter.class, new CrashReporter());
    }

    public static synchronized AppRegistry getDefault() {
        // Made here on demand; FirebaseApp.getInstance throws when never initialized.
        if (defaultApp == null) {
            defaultApp = new AppRegistry();
        }
        return defaultApp;
    }

    public void ensureActive() {
    }
}
