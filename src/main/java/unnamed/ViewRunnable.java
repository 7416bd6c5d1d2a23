/*
 * Runs one view change on the drum screen, chosen by kind. The target must be a View[] for kind 1
 * and a single View for kind 2; any other type makes the cast throw ClassCastException.
 */
package unnamed;

import android.view.View;

import com.renlara.madalmusic.AnotherMadalActivity;

/**
 * Kind 1 (animateDrumViews): fades the pad views (a View[]) from transparent in over one second.
 * Kind 2 (postViewUpdate): shows the one view at full opacity at once and redraws it.
 */
public class ViewRunnable implements Runnable {
    public final int kind;
    public final AnotherMadalActivity activity;
    public final Object target;

    public ViewRunnable(int kind, AnotherMadalActivity activity, Object target) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                for (View view : (View[]) target) {
                    // alpha(1f) animates from whatever alpha each view has now, so the views start
                    // transparent only if something set them to 0 first.
                    view.animate().alpha(1f).setDuration(1000L).start();
                }
                break;
            case 2:
                View view = (View) target;
                view.setAlpha(1f);
                view.invalidate();
                break;
            default:
                break;
        }
    }
}
