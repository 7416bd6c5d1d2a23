// Stand-in for a coroutine dispatcher (declaration only).
package unnamed;

public class DispatcherSource {
}

