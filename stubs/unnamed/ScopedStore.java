// Stand-in for a DataStore with its coroutine scope (declaration only).
package unnamed;

public class ScopedStore {
    public ScopedStore(StoreWrapper store, TaskScope scope) {
    }
}

