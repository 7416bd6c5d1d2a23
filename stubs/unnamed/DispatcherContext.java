// Stand-in for a coroutine context with a dispatcher (declaration only).
package unnamed;

public class DispatcherContext {
    public DispatcherContext(DispatcherSource dispatcher) {
    }

    public DispatcherContext plus(SupervisorContext other) {
        // Drops other; a coroutine context's plus merges both.
        return this;
    }
}

