// Stand-in for the Material Snackbar: a bar holding a SnackbarContentLayout, shown at the bottom of the anchor's content view.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class UpdateBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final ViewGroup parent;
    public final ViewGroup view;
    public final int duration;
    public boolean hasAction;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable dismissTask = this::dismiss;

    public UpdateBar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        FrameLayout bar = new FrameLayout(parent.getContext());
        SnackbarContentLayout content = new SnackbarContentLayout(parent.getContext());
        content.getMessageView().setText(text);
        bar.addView(content);
        this.view = bar;
    }

    public static UpdateBar make(View anchor, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(anchor);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new UpdateBar(parent, text, duration);
    }

    /** The window's content view above the anchor, else the outermost FrameLayout on the way up. */
    public static ViewGroup findSuitableParent(View anchor) {
        ViewGroup fallback = null;
        View current = anchor;
        while (current != null) {
            // A CoordinatorLayout on the way up is not taken as the parent here, where Material's
            // Snackbar returns the first one it meets.
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            ViewParent next = current.getParent();
            current = next instanceof View ? (View) next : null;
        }
        return fallback;
    }

    public void show() {
        // Bars already shown stay up, where Material's Snackbar dismisses the current one before
        // it shows a new one.
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            parent.addView(view, params);
        }
        view.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissTask);
        if (duration != LENGTH_INDEFINITE) {
            long millis = duration == LENGTH_SHORT ? 1500L : duration == LENGTH_LONG ? 2750L : duration;
            handler.postDelayed(dismissTask, millis);
        }
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        parent.removeView(view);
    }
}
