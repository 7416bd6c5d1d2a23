// Stand-in for the Play services Task implementation (declaration only).
package unnamed;

public class TaskImpl implements AsyncResult {
    public boolean canceled;

    /**
     * The exception is dropped, so getException stays null, unlike Play services, where the task
     * then fails with it.
     */
    public void setException(Exception exception) {
    }

    @Override
    public boolean isSuccessful() {
        return !canceled;
    }

    @Override
    public Exception getException() {
        return null;
    }
}

