// Stand-in for the Mobile Ads request task.
package unnamed;

import com.google.android.gms.ads.AdFormat;

public class AdRequestTask {
    public AdRequestTask(InterstitialRequest request, AdFormat format) {
    }
}
