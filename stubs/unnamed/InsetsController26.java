// Stand-in for the AndroidX WindowInsetsControllerCompat.Impl26: as Impl20 (system UI flags).
package unnamed;

import android.view.Window;

public class InsetsController26 extends InsetsControllerBase {
    public InsetsController26(Window window, SessionTaskHolder holder) {
        super(window, holder);
    }
}
