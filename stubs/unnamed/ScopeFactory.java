// Stand-in for kotlinx CoroutineScope(context) (declaration only).
package unnamed;

public final class ScopeFactory {
    public static TaskScope create(DispatcherContext context) {
        return new TaskScope();
    }
}

