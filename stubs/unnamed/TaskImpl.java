// Stand-in for the Play services Task implementation (declaration only).
package unnamed;

public class TaskImpl implements AsyncResult {
    public boolean canceled;
    public Exception exception;

    public void setException(Exception exception) {
        this.exception = exception;
    }

    @Override
    public boolean isSuccessful() {
        return !canceled && exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}

