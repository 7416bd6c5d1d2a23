// Stand-in for protobuf-lite's generated message-info factory (declaration only).
package unnamed;

public final class InfoFactoryRegistry {
    public static final InfoFactory generated = new Strategy(0);
}

