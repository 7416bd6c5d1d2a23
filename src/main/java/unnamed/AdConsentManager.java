package unnamed;

import android.content.Context;

/** One per process: holds the consent state that decides whether ads may be requested. */
public final class AdConsentManager {
    public static AdConsentManager instance;
    public final ConsentState consentState;

    public AdConsentManager(Context context) {
        this.consentState = new ConsentState(new ConsentClient(context));
    }
}
