// Stand-in for protobuf-lite's runtime flags (declaration only).
package unnamed;

public final class SchemaRuntime {
    public static int flags;
}

