/*
 * Weak reference to a TrackedObject whose tag is held strongly, so the tag stays readable after
 * the referent is cleared.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakTagReference
    extends WeakReference {
    public final Object tag;

    public WeakTagReference(final TrackedObject referent, final Object tag) {
        super(referent);
        this.tag = tag;
    }
}
