// Stand-in for the AndroidX OnBackPressedCallback.
package unnamed;

public abstract class BackCallback {
    public boolean enabled = true;

    public abstract void handleOnBackPressed();
}
