// Stand-in for the Mobile Ads request-task component: taskProvider gives the AdRequestTask for the request.
package unnamed;

import com.google.android.gms.ads.AdFormat;

import java.util.function.Supplier;

public class AdRequestTaskComponent {
    public final Supplier taskProvider;

    public AdRequestTaskComponent(AdsClientComponent component, InterstitialRequest request,
            InterstitialRequest publisherRequest, AdFormat format, Boolean first, Boolean second) {
        AdRequestTask task = new AdRequestTask(request, format);
        this.taskProvider = () -> task;
    }
}
