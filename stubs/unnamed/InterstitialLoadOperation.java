// Stand-in for the Mobile Ads interstitial load: there is never an ad, so the callback hears "No fill." on the main thread.
package unnamed;

public class InterstitialLoadOperation implements AdLoadOperation {
    public final InterstitialLoadCallback callback;

    public InterstitialLoadOperation(AdRequestTask task, InterstitialLoadCallback callback, Object options) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MainThreadExecutors.MAIN.execute(() -> callback.onAdFailedToLoad("No fill."));
    }
}
