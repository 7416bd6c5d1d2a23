// Stand-in for the AndroidX WindowInsetsControllerCompat.Impl: system bar behaviour and hiding for one window.
package unnamed;

import android.view.Window;

public abstract class InsetsControllerImpl {
    public final Window window;

    public InsetsControllerImpl(Window window, SessionTaskHolder holder) {
        this.window = window;
    }

    /** Bars hidden by hide() come back for a while on a swipe. */
    public abstract void applyBarsBehavior();

    /** types: 1 status bars, 2 navigation bars, 4 caption bar (WindowInsets.Type bits). */
    public abstract void hide(int types);
}
