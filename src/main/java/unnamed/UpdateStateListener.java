/*
 * Reacts to update install states. Only DOWNLOADED matters, and the screen's isSnackbarShown flag
 * makes the snackbar appear at most once for that screen.
 */
package unnamed;

import com.renlara.madalmusic.MainScreen;

/** Install-state listener of the flexible update: a finished download shows the RESTART snackbar. */
public final class UpdateStateListener {
    public final MainScreen screen;

    public UpdateStateListener(MainScreen screen) {
        this.screen = screen;
    }

    /**
     * Every status other than DOWNLOADED, failures included, does nothing here.
     */
    public void onStateUpdate(int installStatus) {
        if (installStatus == UpdateInfo.DOWNLOADED) {
            showOnce(this.screen);
        }
    }

    /** The snackbar stays until RESTART, so it is shown once however many reports arrive. */
    public static void showOnce(MainScreen screen) {
        if (!screen.isSnackbarShown) {
            screen.isSnackbarShown = true;
            screen.showUpdateSnackbar();
        }
    }
}
