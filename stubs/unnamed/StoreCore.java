// Stand-in for the DataStore core (declaration only).
package unnamed;

import java.util.List;

public class StoreCore {
    public final DataStoreConfig config;
    public final List migrations;
    public final KindedValue handler;
    public final TaskScope scope;

    public StoreCore(DataStoreConfig config, List migrations, KindedValue handler, TaskScope scope) {
        this.config = config;
        this.migrations = migrations;
        this.handler = handler;
        this.scope = scope;
    }
}

