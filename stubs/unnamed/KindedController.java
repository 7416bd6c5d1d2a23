// Stand-in for the AndroidX SoftwareKeyboardControllerCompat (kind 22) that SessionTaskHolder(View) keeps from API 30: the view it works on.
package unnamed;

import android.view.View;

public class KindedController {
    public View view;

    /**
     * View is not stored and stays null; AndroidX keeps it.
     */
    public KindedController(int kind, View view) {
    }
}
