/*
 * Decides what back does on the main screen. A visible review button is hidden and the back press
 * ends there, so the screen closes only when back is pressed with the prompt already gone.
 */
package unnamed;

import android.view.View;

import com.renlara.madalmusic.MainScreen;

/**
 * Back press on the main screen. While the rate prompt shows, back means "remind me later": the
 * prompt hides and asks again on a later prompt launch. Otherwise the screen closes.
 */
public final class ScreenObserver extends BackCallback {
    public final MainScreen screen;

    public ScreenObserver(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void handleOnBackPressed() {
        if (this.screen.reviewButton.getVisibility() == View.VISIBLE) {
            this.screen.reviewButton.setVisibility(View.GONE);
            return;
        }
        this.screen.finish();
    }
}
