// Stand-in for the Mobile Ads interstitial load: there is never an ad, so the callback hears "No fill." on the main thread.
package dramerex;

import unnamed.AdLoadOperation;
import unnamed.InterstitialLoadCallback;
import unnamed.MainThreadExecutors;

public class gc1 implements AdLoadOperation {
    public final InterstitialLoadCallback callback;

    public gc1(zi2 task, InterstitialLoadCallback callback, Object options) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MainThreadExecutors.MAIN.execute(() -> callback.onAdFailedToLoad("No fill."));
    }
}
