// Stand-in for the AndroidX SplashScreen compat on API 31+: the platform draws the splash itself, so install() adds nothing.
package unnamed;

import android.app.Activity;

public class ModernSplash extends LegacySplash {
    public ModernSplash(Activity activity) {
        super(31, activity);
    }
}
