// Stand-in for the AndroidX ContextCompat/ActivityCompat permission calls.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

/**
 * Skips ActivityCompat's check for empty permission names.
 */
public class PermissionCompat {
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
