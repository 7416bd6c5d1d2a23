package unnamed;

import com.renlara.madalmusic.AnotherMadalActivity;

/**
 * Kind 0: the counter reset that addToCounter posts 400 ms after a tap. It sets that side's score
 * back to 0 and shows it on the side's text.
 */
public class CounterRunnable implements Runnable {
    public final int kind;
    public final AnotherMadalActivity activity;
    public final boolean isLeft;

    public CounterRunnable(AnotherMadalActivity activity, boolean isLeft, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.isLeft = isLeft;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (isLeft) {
                    activity.leftScore = 0;
                    activity.leftSemitoneText.setText(String.valueOf(activity.leftScore));
                } else {
                    activity.rightScore = 0;
                    activity.rightSemitoneText.setText(String.valueOf(activity.rightScore));
                }
                break;
            default:
                break;
        }
    }
}
