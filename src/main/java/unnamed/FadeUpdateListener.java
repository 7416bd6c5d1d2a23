package unnamed;

import android.animation.ValueAnimator;

import com.renlara.madalmusic.MainScreen;

/** The background image fades in with the animated value (0 to 255). */
public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainScreen screen;

    public FadeUpdateListener(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.screen.imageView.setImageAlpha((Integer) animation.getAnimatedValue());
    }
}
