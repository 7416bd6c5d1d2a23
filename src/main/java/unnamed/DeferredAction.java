/*
 * Runnable that applies one of two updates to a shared StateHolder when it runs. Action 0 copies
 * pending into current, and any other action clears pending.
 */
package unnamed;

import java.util.Objects;

public final class DeferredAction implements Runnable {
    public final int action;
    public final StateHolder state;

    public DeferredAction(StateHolder viewModel, int i) {
        this.action = i;
        // Both branches do the same thing, so every action requires a non-null holder and fails at
        // construction otherwise.
        switch (i) {
            case 0:
                Objects.requireNonNull(viewModel);
                this.state = viewModel;
                break;
            default:
                Objects.requireNonNull(viewModel);
                this.state = viewModel;
                break;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                StateHolder holder = this.state;
                // Afterwards current and pending refer to the same object, because pending is not
                // cleared here.
                holder.current = holder.pending;
                break;
            default:
                StateHolder viewModel = this.state;
                viewModel.pending = null;
                break;
        }
    }
}
