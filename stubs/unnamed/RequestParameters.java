// Stand-in for the consent SDK's ConsentRequestParameters (built with the debug settings; nothing is read from it here).
package unnamed;

public final class RequestParameters {
    public final int kind;

    public RequestParameters(int kind) {
        this.kind = kind;
    }
}
