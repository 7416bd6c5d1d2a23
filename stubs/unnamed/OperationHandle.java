// Stand-in for a library operation with a completable delegate (declaration only).
package unnamed;

public class OperationHandle {
    public Delegate delegate;

    public static class Delegate {
        public void complete() {
        }
    }
}

