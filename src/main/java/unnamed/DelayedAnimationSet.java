/*
 * Wraps one animation in a non-shared AnimationSet so that a child view's parent transition ends
 * only after the animation stops or a frame passes with no transformation request. The set posts
 * itself to the parent when it is built. Each getTransformation call sets animating, and each run
 * clears it and posts again. When the wrapped animation finishes, getTransformation marks ended
 * and registers this object with the parent through PreDrawHook. The first run that sees ended
 * set, or sees animating still false, calls endViewTransition on the child.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class DelayedAnimationSet
    extends AnimationSet
    implements Runnable {
    public final ViewGroup parent;
    public final View child;
    public boolean animating;
    public boolean ended;
    public boolean transitionEnded;

    public DelayedAnimationSet(final Animation animation, final ViewGroup parent, final View child) {
        super(false);
        // Starting true means the first posted run only clears the flag and posts again, instead
        // of ending the transition at once.
        this.animating = true;
        this.parent = parent;
        this.child = child;
        this.addAnimation(animation);
        parent.post((Runnable) this);
    }

    @Override
    public final boolean getTransformation(final long n, final Transformation transformation) {
        this.animating = true;
        if (this.ended) {
            // After the wrapped animation ends, this keeps reporting more frames until run has
            // ended the transition.
            return !this.transitionEnded;
        }
        if (!super.getTransformation(n, transformation)) {
            this.ended = true;
            PreDrawHook.add(this.parent, this);
        }
        return true;
    }

    @Override
    public final boolean getTransformation(final long n, final Transformation transformation, final float n2) {
        this.animating = true;
        if (this.ended) {
            return !this.transitionEnded;
        }
        if (!super.getTransformation(n, transformation, n2)) {
            this.ended = true;
            PreDrawHook.add(this.parent, this);
        }
        return true;
    }

    @Override
    public final void run() {
        // For example, if no frame asks for a transformation between two posts, animating stays
        // false and the transition ends here.
        if (this.ended || !this.animating) {
            this.parent.endViewTransition(this.child);
            this.transitionEnded = true;
            return;
        }
        this.animating = false;
        this.parent.post((Runnable) this);
    }
}
