// Stand-in for the coroutines IO dispatcher holder (declaration only).
package unnamed;

public final class BackgroundDispatchers {
    public static final DispatcherSource shared = new DispatcherSource();
}

