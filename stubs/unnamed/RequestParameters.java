// Stand-in for the consent SDK's ConsentRequestParameters (built with the debug settings; nothing is read from it here).
package unnamed;

public final class RequestParameters {
    public RequestParameters(int kind) {
    }
}
