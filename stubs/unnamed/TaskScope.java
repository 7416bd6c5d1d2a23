// Stand-in for a kotlinx CoroutineScope (declaration only).
package unnamed;

public class TaskScope {
    public final DispatcherContext context;

    public TaskScope(DispatcherContext context) {
        this.context = context;
    }
}

