// Stand-in for the Kotlin Lazy interface of the shrunk libraries: a value handed out on request.
package unnamed;

public interface ValueSupplier {
    Object getValue();
}
