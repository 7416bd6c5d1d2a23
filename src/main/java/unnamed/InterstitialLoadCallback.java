package unnamed;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renlara.madalmusic.AnotherMadalActivity;

/**
 * Load result of showInterstitialAd's request (resume is true after a recording stops, false on
 * create). A loaded ad goes to the activity through the listener. The ad service has no fill, so
 * the answer is onAdFailedToLoad: the activity keeps no ad, logs the message, and the drums carry on.
 */
public class InterstitialLoadCallback {
    public final AnotherMadalActivity activity;
    public final InterstitialListener listener;

    public InterstitialLoadCallback(AnotherMadalActivity activity, InterstitialListener listener, boolean resume) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onAdLoaded(Object ad) {
        listener.onAdLoaded((InterstitialAd) ad);
    }

    public void onAdFailedToLoad(String message) {
        activity.interstitialAd = null;
        if (activity.crashlyticsEnabled) {
            activity.crashLogger.log("interstitial: " + message);
        }
    }
}
