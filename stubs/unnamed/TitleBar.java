// Stand-in for the AppCompat action bar handle: hides the window's action bar, if the window has one.
package unnamed;

import android.app.ActionBar;
import android.app.Activity;

public class TitleBar {
    public final Activity activity;

    public TitleBar(Activity activity) {
        this.activity = activity;
    }

    public void hide() {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.hide();
        }
    }
}
