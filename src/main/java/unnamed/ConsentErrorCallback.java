package unnamed;

/** Kind 6: the consent information update failed; gathering ends with that error. */
public final class ConsentErrorCallback {
    public final int kind;
    public final ScreenCallback onComplete;

    public ConsentErrorCallback(int kind, ScreenCallback onComplete) {
        this.kind = kind;
        this.onComplete = onComplete;
    }

    public void onConsentInfoUpdateFailure(String message) {
        this.onComplete.onConsentGathered(message);
    }
}
