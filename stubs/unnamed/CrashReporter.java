// Stand-in for Firebase Crashlytics: custom keys and log lines go to android.util.Log.
package unnamed;

import android.util.Log;

public final class CrashReporter {
    public void setCustomKey(String key, boolean value) {
        // Only logcat gets it; Crashlytics keeps keys for crash reports.
        Log.i("FirebaseCrashlytics", key + " = " + value);
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
