// Stand-in for the AndroidX ActivityCompat API 31 rationale call (for the microphone permission the caller asks about).
package unnamed;

import android.Manifest;
import android.app.Activity;

public class RationaleCompat {
    public static boolean shouldShowRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
    }
}
