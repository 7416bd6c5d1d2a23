/*
 * Continuation step that stores its resume value and re-enters RequestRunner.execute with itself
 * as the continuation.
 */
package unnamed;

public final class ResumeContinuation
    extends SuspendStep
{
    public Request request;
    public RequestHandler handler;
    public Object result;
    public int label;

    public ResumeContinuation(final SuspendCallback callback) {
        super(callback);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // This sets only the sign bit and keeps the lower bits, so a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        final Object t = RequestRunner.execute(null, this);
        return t;
    }
}
