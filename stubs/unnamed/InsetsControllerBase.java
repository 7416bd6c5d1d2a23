// Stand-in for the AndroidX WindowInsetsControllerCompat.Impl20: hides system bars through the decor view's system UI flags.
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Ignores the IME bit and fixes sticky-immersive behaviour; AndroidX's Impl20 hides the keyboard
 * and takes any behaviour.
 */
public class InsetsControllerBase extends InsetsControllerImpl {
    public InsetsControllerBase(Window window, SessionTaskHolder holder) {
        super(window, holder);
    }

    @Override
    public void applyBarsBehavior() {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_IMMERSIVE;
        decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void hide(int types) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if ((types & 1) != 0) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if ((types & 2) != 0) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        decor.setSystemUiVisibility(flags);
    }
}
