// Stand-in for the Play services task continuation that recovers the app set ID.
package unnamed;

public interface TaskContinuation {
    Object recoverAppSetId(AsyncResult result);
}

