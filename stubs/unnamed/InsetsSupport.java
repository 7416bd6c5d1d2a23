// Stand-in for the AndroidX ViewCompat insets listener setter.
package unnamed;

import android.view.View;

public class InsetsSupport {
    public static void setInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
