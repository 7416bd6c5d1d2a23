// Stand-in for the DataStore configuration (declaration only).
package unnamed;

public class DataStoreConfig {
    public static final Object defaultValue = null;
    public final Defaults defaults;
    public final KindedHandler corruptionHandler;
    public final KindedSupplier fileProducer;

    public DataStoreConfig(Defaults defaults, KindedHandler corruptionHandler, KindedSupplier fileProducer) {
        this.defaults = defaults;
        this.corruptionHandler = corruptionHandler;
        this.fileProducer = fileProducer;
    }
}

