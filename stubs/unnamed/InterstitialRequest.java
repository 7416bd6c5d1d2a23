// Stand-in for the Mobile Ads interstitial request: holds the ad unit and its (empty) targeting.
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public class InterstitialRequest {
    public final String adUnitId;
    public final Set keywords;
    public final Object contentUrl;
    public final Map extras;
    public final Bundle extrasBundle;
    public final Set firstIds;
    public final Set secondIds;
    public final Map targeting;
    public final Object requestAgent;

    public InterstitialRequest(String adUnitId, Set keywords, Object contentUrl, Map extras, Bundle extrasBundle,
            Set firstIds, Set secondIds, Map targeting, Object requestAgent) {
        this.adUnitId = adUnitId;
        this.keywords = keywords;
        this.contentUrl = contentUrl;
        this.extras = extras;
        this.extrasBundle = extrasBundle;
        this.firstIds = firstIds;
        this.secondIds = secondIds;
        this.targeting = targeting;
        this.requestAgent = requestAgent;
    }
}
