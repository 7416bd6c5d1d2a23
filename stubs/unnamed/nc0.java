// Stand-in for the shrunk Kotlin Intrinsics helper the code calls with a message: logs it and returns.
package unnamed;

import android.util.Log;

public class nc0 {
    public static void e(String message) {
        Log.e("nc0", message);
    }

    public static void j(String message) {
        Log.w("nc0", message);
    }
}
