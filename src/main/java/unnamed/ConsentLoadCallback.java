package unnamed;

import android.app.Activity;

/**
 * The consent information is up to date. A consent form would be shown here when consent is
 * required; otherwise gathering is complete at once.
 */
public final class ConsentLoadCallback {
    public final AdConsentManager manager;
    public final ScreenCallback onComplete;

    public ConsentLoadCallback(AdConsentManager manager, Activity activity, ScreenCallback onComplete) {
        this.manager = manager;
        this.onComplete = onComplete;
    }

    public void onConsentInfoUpdateSuccess() {
        ConsentClient client = this.manager.consentState.client;
        if (client.consentRequired) {
            this.onComplete.onConsentGathered("Consent form unavailable");
            return;
        }
        this.onComplete.onConsentGathered(null);
    }
}
