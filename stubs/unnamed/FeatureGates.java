// Stand-in for the library feature-gate check (declaration only).
package unnamed;

public final class FeatureGates {
    public static void check(String key) {
    }
}

