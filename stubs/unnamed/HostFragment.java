// Stand-in for an androidx Fragment with its child manager (declaration only).
package unnamed;

public class HostFragment {
    public ChildManager childManager;

    /** The child fragment manager. */
    public static class ChildManager {
        public void executePending() {
        }
    }
}

