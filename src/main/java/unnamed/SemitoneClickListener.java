/*
 * Turns a semitone tap into a pitch change on one drum. The running count lives in the text view's
 * tag, so no field holds it, and both buttons of a side read and write the same value.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.renlara.madalmusic.AnotherMadalActivity;

/**
 * Semitone buttons. Kinds 0 to 3 are left up, left down, right up and right down. A tap moves
 * that drum's pitch one semitone and applies it to all three of its slots (left 3-5, right 0-2).
 * The drum's pitch is kept as the tag of its semitone text and shown there; the pad counter shares
 * that text, so the pitch shows until the next pad hit.
 */
public class SemitoneClickListener implements View.OnClickListener {
    public final int kind;
    public final AnotherMadalActivity activity;

    public SemitoneClickListener(int kind, AnotherMadalActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                shift(activity.leftSemitoneText, 3, 1);
                break;
            case 1:
                shift(activity.leftSemitoneText, 3, -1);
                break;
            case 2:
                shift(activity.rightSemitoneText, 0, 1);
                break;
            case 3:
                shift(activity.rightSemitoneText, 0, -1);
                break;
            default:
                break;
        }
    }

    public void shift(TextView semitoneText, int firstSlot, int step) {
        // A text view with no tag yet counts as 0, so the first up tap gives 1 and the first down
        // tap gives -1.
        Integer current = (Integer) semitoneText.getTag();
        int semitones = (current == null ? 0 : current) + step;
        semitoneText.setTag(semitones);
        // firstSlot 3 covers slots 3, 4 and 5, and firstSlot 0 covers 0, 1 and 2. Each slot gets
        // the total semitone count, not the step.
        for (int slot = firstSlot; slot < firstSlot + 3; slot++) {
            activity.drumPlayer.setPitchSemitones(slot, semitones);
        }
        semitoneText.setText(String.valueOf(semitones));
    }
}
