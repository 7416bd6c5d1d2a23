// Stand-in for the Mobile Ads interstitial load: there is never an ad, so the callback hears "No fill." on the main thread.
package dramerex;

import android.os.Handler;
import android.os.Looper;

import unnamed.AdLoadOperation;
import unnamed.InterstitialLoadCallback;

public class gc1 implements AdLoadOperation {
    public final zi2 task;
    public final InterstitialLoadCallback callback;
    public final Object options;

    public gc1(zi2 task, InterstitialLoadCallback callback, Object options) {
        this.task = task;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("No fill."));
    }
}
