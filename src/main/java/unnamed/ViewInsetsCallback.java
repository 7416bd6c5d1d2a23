/*
 * Pads a view by the system window insets. The listener does this only for kind 1, and
 * padBySystemWindow is also used by SimpleCallback.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Kind 1: insets listener of the drum screen's containerFrame. It pads the frame by the system
 * window insets, so the recordings panel stays clear of the bars when they show.
 */
public class ViewInsetsCallback implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public ViewInsetsCallback(int kind) {
        this.kind = kind;
    }

    public static void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        switch (kind) {
            case 1:
                // Any kind other than 1 returns the insets untouched and leaves the padding as it
                // was.
                padBySystemWindow(view, insets);
                break;
            default:
                break;
        }
        return insets;
    }

    /** The system window insets become the view's padding. */
    @SuppressWarnings("deprecation")
    public static WindowInsets padBySystemWindow(View view, WindowInsets insets) {
        // The padding is set, not added, so each new insets dispatch replaces the last one instead
        // of stacking on it.
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
