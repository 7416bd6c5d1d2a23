// Stand-in for the AndroidX OnBackPressedDispatcher: the last registered enabled callback takes a back press.
package unnamed;

import java.util.ArrayList;

public class BackDispatcher {
    public final ArrayList<BackCallback> callbacks = new ArrayList<>();

    public void register(CompatActivity owner, BackCallback callback) {
        // Owner ignored; AndroidX removes the callback when the owner is destroyed.
        callbacks.add(callback);
    }

    /** Returns false when no enabled callback took the press. */
    public boolean dispatch() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            BackCallback callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
