// Stand-in for Kotlin's synchronized lazy value: the supplier's value, made once on first request.
package unnamed;

import java.util.function.Supplier;

public class LazyValue implements ValueSupplier {
    public final Supplier initializer;
    public Object value;

    public LazyValue(Supplier initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        // Null results rerun the supplier; Kotlin's lazy caches null.
        if (value == null) {
            value = initializer.get();
        }
        return value;
    }
}
