// Stand-in for a kotlinx CoroutineScope (declaration only).
package unnamed;

public class TaskScope {
}

