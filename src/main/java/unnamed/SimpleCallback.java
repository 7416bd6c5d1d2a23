/*
 * Pads the main layout by the system window insets through ViewInsetsCallback.padBySystemWindow
 * and logs update-check failures under the MainScreen tag. The kind passed to the constructor is
 * not stored, so every instance behaves alike.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

/**
 * Kind 5: insets listener of the main layout; the system bars' insets become its padding so the
 * content stays clear of them (edge to edge). Kind 6: failure listener of the update check, logs.
 */
public final class SimpleCallback implements View.OnApplyWindowInsetsListener {

    public SimpleCallback(int kind) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        return ViewInsetsCallback.padBySystemWindow(v, insets);
    }

    public void onFailure(Exception e) {
        Log.w("MainScreen", "Update check failed", e);
    }
}
