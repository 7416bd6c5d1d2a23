package unnamed;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renlara.madalmusic.AnotherMadalActivity;

/**
 * The drum screen's interstitial listener: a loaded ad is kept as the activity's interstitialAd.
 */
public class InterstitialListener {
    public final AnotherMadalActivity activity;

    public InterstitialListener(AnotherMadalActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }
}
