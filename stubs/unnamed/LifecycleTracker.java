// Stand-in for the AndroidX LifecycleRegistry: the activity keeps currentState in step with its callbacks.
package unnamed;

import java.util.ArrayList;

public class LifecycleTracker {
    public LifecycleStage currentState = LifecycleStage.INITIALIZED;
    public final ArrayList<Object> observers = new ArrayList<>();

    public void addObserver(Object observer) {
        observers.add(observer);
    }
}
