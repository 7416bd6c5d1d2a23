// Stand-in for the AndroidX ActivityResultRegistry's LifecycleContainer: the observers registered for one key.
package unnamed;

import java.util.ArrayList;

public class LifecycleEntry {
    public final LifecycleTracker lifecycle;
    public final ArrayList<Object> observers = new ArrayList<>();

    public LifecycleEntry(LifecycleTracker lifecycle) {
        this.lifecycle = lifecycle;
    }
}
