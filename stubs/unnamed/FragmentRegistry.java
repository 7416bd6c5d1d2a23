// Stand-in for the androidx FragmentManager's launch bookkeeping (declaration only).
package unnamed;

import java.util.ArrayDeque;

public class FragmentRegistry {
    public ArrayDeque pendingLaunches;
    public Store store;

    /** The fragments by their who id. */
    public static class Store {
        public FragmentNode findByWho(String who) {
            // Always null; FragmentStore finds the active fragment by who.
            return null;
        }
    }
}

