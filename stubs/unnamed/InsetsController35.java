// Stand-in for the AndroidX WindowInsetsControllerCompat.Impl35: as Impl30.
package unnamed;

import android.view.Window;

public class InsetsController35 extends InsetsController30 {
    public InsetsController35(Window window, SessionTaskHolder holder) {
        super(window, holder);
    }
}
