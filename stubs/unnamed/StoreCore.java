// Stand-in for the DataStore core (declaration only).
package unnamed;

import java.util.List;

public class StoreCore {
    public StoreCore(DataStoreConfig config, List migrations, KindedValue handler, TaskScope scope) {
    }
}

