package unnamed;

import com.renlara.madalmusic.AnotherMadalActivity;

import dramerex.lc1;

/**
 * The drum screen's interstitial listener: a loaded ad is kept as the activity's adController.
 */
public class InterstitialListener {
    public final AnotherMadalActivity activity;

    public InterstitialListener(AnotherMadalActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded(lc1 ad) {
        activity.adController = ad;
    }
}
