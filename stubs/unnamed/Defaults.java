// Stand-in for the DataStore default-value serializer (declaration only).
package unnamed;

public final class Defaults {
    public static final Defaults instance = new Defaults();
}

