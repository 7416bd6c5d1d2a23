// Stand-in for the Coil DefaultRequestOptions: the default transition of requests.
package unnamed;

public class RequestDefaults {
    public final Object transition;

    public RequestDefaults(Object transition) {
        this.transition = transition;
    }

    /** Kotlin's copy$default: bit 4 of mask clear means the transition argument is given. */
    public static RequestDefaults copy(RequestDefaults source, Object transition, int mask) {
        return new RequestDefaults((mask & 16) == 0 ? transition : source.transition);
    }
}
