// Stand-in for the library feature-gate keys (declaration only).
package unnamed;

public final class FeatureKeys {
    public static final String DEFAULT_KEY = "default";
}

