// Stand-in for the androidx FragmentManager's launch bookkeeping (declaration only).
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;

public class FragmentRegistry {
    public final ArrayDeque pendingLaunches = new ArrayDeque();
    public final Store store = new Store();

    /** The fragments by their who id. */
    public static class Store {
        public final HashMap active = new HashMap();

        public FragmentNode findByWho(String who) {
            return (FragmentNode) active.get(who);
        }
    }
}

