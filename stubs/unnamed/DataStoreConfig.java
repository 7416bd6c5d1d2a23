// Stand-in for the DataStore configuration (declaration only).
package unnamed;

public class DataStoreConfig {
    public static final Object defaultValue = null;

    public DataStoreConfig(Defaults defaults, KindedHandler corruptionHandler, KindedSupplier fileProducer) {
    }
}

