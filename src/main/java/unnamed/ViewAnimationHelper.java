/*
 * ViewBehavior subclass bound to a BehaviorHost that exposes one shared IndexedFunction built with
 * the argument 23.
 */
package unnamed;

public final class ViewAnimationHelper
    extends ViewBehavior
{
    public static final IndexedFunction ANIMATION_FACTORY = new IndexedFunction(23);

    public ViewAnimationHelper(final BehaviorHost host) {
        super(host);
    }
}
