// Stand-in for the AndroidX SplashScreen compat before API 31: the app's theme names no splash attributes, so install() leaves the activity as it is.
package unnamed;

import android.app.Activity;

public class LegacySplash {
    public LegacySplash(int kind, Activity activity) {
    }

    /** Nothing to apply: the theme holds no splash or post-splash theme. */
    public void install() {
    }
}
