// Stand-in for the consent SDK's consent information state: request flag under its lock, the request tracker and client.
package unnamed;

public final class ConsentState {
    public final Object lock = new Object();
    public boolean requested;
    public final ConsentClient client;
    public final ConsentClient tracker;

    public ConsentState(ConsentClient client) {
        this.client = client;
        this.tracker = client;
    }

    public boolean canRequestAds() {
        return this.client.canRequestAds;
    }
}
