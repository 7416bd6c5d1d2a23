// Stand-in for the Mobile Ads interstitial request.
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public class InterstitialRequest {
    public InterstitialRequest(String adUnitId, Set keywords, Object contentUrl, Map extras, Bundle extrasBundle,
            Set firstIds, Set secondIds, Map targeting, Object requestAgent) {
    }
}
