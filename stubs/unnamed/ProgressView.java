// Stand-in for the Material BaseProgressIndicator: a framework ProgressBar with show/hide and a visibility after hide.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressView extends ProgressBar {
    public int visibilityAfterHide = View.INVISIBLE;
    public boolean hidePending;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The hide finishes on the main looper's next turn, as the animated hide does. */
    public final Runnable finishHide = () -> {
        hidePending = false;
        setVisibility(visibilityAfterHide);
    };

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        handler.removeCallbacks(finishHide);
        hidePending = false;
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        hidePending = true;
        handler.removeCallbacks(finishHide);
        handler.post(finishHide);
    }

    /** Takes effect at the end of a pending hide, or at once when the view is already hidden. */
    public void setVisibilityAfterHide(int visibility) {
        visibilityAfterHide = visibility;
        if (!hidePending && getVisibility() != View.VISIBLE) {
            setVisibility(visibility);
        }
    }

    /**
     * The animated flag is ignored and the bar jumps to the new value, where Material animates the
     * change when it is true.
     */
    public void setProgressCompat(int progress, boolean animated) {
        if (isIndeterminate()) {
            setIndeterminate(false);
        }
        setProgress(progress);
    }
}
