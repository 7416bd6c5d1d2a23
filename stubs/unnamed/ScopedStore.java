// Stand-in for a DataStore with its coroutine scope (declaration only).
package unnamed;

public class ScopedStore {
    public final StoreWrapper store;
    public final TaskScope scope;

    public ScopedStore(StoreWrapper store, TaskScope scope) {
        this.store = store;
        this.scope = scope;
    }
}

