package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.renlara.madalmusic.MainScreen;

/**
 * Ends of the entry animations: kind 1 the card has arrived, so the screen is ready; kind 0 the
 * enable-in-settings button has slid in, and bounces once more while it shows.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final MainScreen screen;
    public final int kind;

    public AnimationEndListener(MainScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 1:
                this.screen.isReady = true;
                return;
            default:
                if (this.screen.enableInSettingButton.getVisibility() == View.VISIBLE) {
                    MainScreen.animateBounce(this.screen.enableInSettingButton);
                }
                return;
        }
    }
}
