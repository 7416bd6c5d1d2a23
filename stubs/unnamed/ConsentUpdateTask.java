// Stand-in for the consent SDK's consent info update request: consent is not required, ads may be requested.
package unnamed;

import android.app.Activity;

public final class ConsentUpdateTask implements Runnable {
    public final ConsentClient client;
    public final ConsentLoadCallback onLoaded;

    public ConsentUpdateTask(ConsentClient client, Activity activity, RequestParameters parameters,
            ConsentLoadCallback onLoaded, ConsentErrorCallback onError) {
        this.client = client;
        this.onLoaded = onLoaded;
    }

    @Override
    public void run() {
        // No server call, and onError never runs, unlike UMP's update request.
        this.client.consentRequired = false;
        this.client.canRequestAds = true;
        this.onLoaded.onConsentInfoUpdateSuccess();
    }
}
