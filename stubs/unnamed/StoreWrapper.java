// Stand-in for a DataStore wrapper layer (declaration only).
package unnamed;

public class StoreWrapper {
    public StoreWrapper(Object inner) {
    }
}

