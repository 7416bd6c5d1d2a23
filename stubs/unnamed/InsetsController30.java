// Stand-in for the AndroidX WindowInsetsControllerCompat.Impl30: hides system bars through the window's WindowInsetsController.
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Applies only the swipe-transient behaviour; AndroidX's Impl30 applies whichever behaviour it is
 * given.
 */
public class InsetsController30 extends InsetsControllerImpl {
    public InsetsController30(Window window, SessionTaskHolder holder) {
        super(window, holder);
    }

    @Override
    public void applyBarsBehavior() {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    @Override
    public void hide(int types) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.hide(types);
        }
    }
}
