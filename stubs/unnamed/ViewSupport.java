// Stand-in for the AndroidX ViewCompat static state: its weak per-view registry.
package unnamed;

import java.util.WeakHashMap;

public class ViewSupport {
    public static final WeakHashMap registry = new WeakHashMap();
}
