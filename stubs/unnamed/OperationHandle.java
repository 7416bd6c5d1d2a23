// Stand-in for a library operation with a completable delegate (declaration only).
package unnamed;

public class OperationHandle {
    public final Delegate delegate = new Delegate();

    /** Completes once. */
    public static class Delegate {
        public boolean completed;

        public void complete() {
            completed = true;
        }
    }
}

