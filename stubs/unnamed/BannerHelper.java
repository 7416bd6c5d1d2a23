// Stand-in for the ads SDK entry (MobileAds.initialize) and its banner AdRequest.
package unnamed;

import android.content.Context;

public final class BannerHelper {
    public static void initialize(Context context) {
    }
}
