package unnamed;

import android.view.View;

import com.renlara.madalmusic.MainScreen;

/** Kind 0: the snackbar's RESTART installs the downloaded update. */
public final class RestartAction implements View.OnClickListener {
    public final MainScreen screen;

    public RestartAction(int kind, MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.isSnackbarShown = false;
        this.screen.appUpdateManager.completeUpdate();
    }
}
