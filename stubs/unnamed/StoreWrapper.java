// Stand-in for a DataStore wrapper layer (declaration only).
package unnamed;

public class StoreWrapper {
    public final Object inner;

    public StoreWrapper(Object inner) {
        this.inner = inner;
    }
}

