// Stand-in for the AndroidX LifecycleRegistry: the activity keeps currentState in step with its callbacks.
package unnamed;

public class LifecycleTracker {
    public LifecycleStage currentState = LifecycleStage.INITIALIZED;

    /**
     * Observers are dropped here, unlike AndroidX, which keeps them and sends them the lifecycle
     * events up to the current state.
     */
    public void addObserver(Object observer) {
    }
}
