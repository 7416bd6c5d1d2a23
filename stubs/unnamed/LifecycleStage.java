// Stand-in for the AndroidX Lifecycle.State enum, in its order.
package unnamed;

public enum LifecycleStage {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
