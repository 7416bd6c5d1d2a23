/*
 * Aggregate-future variant that ignores the value of each input and runs a single CombinedTask
 * when executed. cancel interrupts that task, and reset drops the future list and also the task
 * when the reason is 1.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

public final class RunnableTask extends AggregateFutureBase {
    public CombinedTask runnable;

    @Override
    public final void cancel() {
        InterruptibleWork task = this.runnable;
        if (task != null) {
            task.interrupt();
        }
    }

    @Override
    public final void collectValue(final int n, final Object o) {
    }

    @Override
    public final void execute() {
        final CombinedTask task = this.runnable;
        if (task != null) {
            try {
                // getClass acts as a null check, so a null executor throws before the task runs.
                task.executor.getClass();
                task.run();
            }
            catch (RejectedExecutionException except) {
                task.owner.setException(except);
            }
        }
    }

    @Override
    public final void reset(final int n) {
        Arguments.checkReason(n);
        this.futures = null;
        if (n == 1) {
            this.runnable = null;
        }
    }

    public RunnableTask(final FrozenCollection futures, final boolean b, final boolean b2) {
        super(futures, b, b2);
    }
}
