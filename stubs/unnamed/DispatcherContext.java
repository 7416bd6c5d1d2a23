// Stand-in for a coroutine context with a dispatcher (declaration only).
package unnamed;

public class DispatcherContext {
    public final DispatcherSource dispatcher;
    public Object supervisor;

    public DispatcherContext(DispatcherSource dispatcher) {
        this.dispatcher = dispatcher;
    }

    public DispatcherContext plus(SupervisorContext other) {
        this.supervisor = other;
        return this;
    }
}

