/*
 * Supplies one shared FlagDefaults object: the static INSTANCE wraps a new FlagDefaults in a
 * Memoized holder, and get returns the holder's stored value.
 */
package unnamed;

public final class LazyProvider implements ValueSupplier
{
    public static final LazyProvider INSTANCE;
    public final Memoized holder;

    static {
        INSTANCE = new LazyProvider();
    }

    public LazyProvider() {
        final FlagDefaults defaults = new FlagDefaults();
        this.holder = new Memoized(defaults);
    }

    @Override
    public final Object get() {
        return (FlagDefaults)this.holder.value;
    }
}
