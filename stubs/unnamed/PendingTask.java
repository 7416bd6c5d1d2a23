// Stand-in for a Play services Task: a finished task that hands its result (or failure) to listeners on their executor.
package unnamed;

public final class PendingTask {
    public final Object result;
    public final Exception exception;

    public PendingTask(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return this.exception == null;
    }

    public PendingTask addOnSuccessListener(CallbackExecutor executor, SuccessListener listener) {
        if (isSuccessful()) {
            executor.execute(() -> listener.onSuccess(this.result));
        }
        return this;
    }

    public PendingTask addOnFailureListener(CallbackExecutor executor, SimpleCallback listener) {
        if (!isSuccessful()) {
            executor.execute(() -> listener.onFailure(this.exception));
        }
        return this;
    }

    /** Completion listener (success or failure), told on the main thread. */
    public PendingTask addListener(KindedListener listener) {
        MainThreadExecutors.MAIN.execute(() -> listener.onComplete(this));
        return this;
    }
}
