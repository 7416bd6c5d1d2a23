// Stand-in for the shrunk API-31 class check before MediaRecorder(Context): the context constructor exists from API 31.
package unnamed;

import android.os.Build;

public class RecorderApiCheck {
    public static void ensureAvailable() {
        if (Build.VERSION.SDK_INT < 31) {
            throw new UnsupportedOperationException("MediaRecorder(Context) needs API 31, this is " + Build.VERSION.SDK_INT);
        }
    }
}
