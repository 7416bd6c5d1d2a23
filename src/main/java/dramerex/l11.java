/*
 * A factory whose get() wraps its single source with SourceSupport.wrap, passing that source twice
 * along with false.
 */
package dramerex;

import unnamed.InstanceSource;
import unnamed.SourceSupport;

public final class l11 implements unnamed.InstanceFactory {
    public final InstanceSource a;

    public l11(InstanceSource source) {
        this.a = source;
    }

    @Override
    public final Object get() {
        return SourceSupport.wrap(this.a, this.a, false);
    }
}
