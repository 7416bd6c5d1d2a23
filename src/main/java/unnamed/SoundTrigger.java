/*
 * Links a pad's touches to the drum player. A touch goes to the activity together with this object
 * and the zone's two slots, and trigger both plays a slot and queues this object for the LED and
 * counter update.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.renlara.madalmusic.AnotherMadalActivity;

/**
 * One pad zone: side 8 is the right drum (slots 0-2), side 9 the left drum (slots 3-5). As the
 * touch listener of the pad's views it hands each ACTION_DOWN to handleZoneTouch with the zone's
 * centre and rim slots. trigger plays a slot at once on the calling thread; the LED flash and the
 * counter step are posted to the main thread (run).
 */
public class SoundTrigger implements View.OnTouchListener, Runnable {
    public final AnotherMadalActivity activity;
    public final int side;
    public final int centerSound;
    public final int rimSound;

    public SoundTrigger(AnotherMadalActivity activity, int side, int centerSound, int rimSound) {
        this.activity = activity;
        this.side = side;
        this.centerSound = centerSound;
        this.rimSound = rimSound;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.handleZoneTouch(view, event, centerSound, rimSound, this, side);
        }
        // Returning true for every event, not just ACTION_DOWN, consumes the whole gesture, so the
        // view's own touch handling never sees it.
        return true;
    }

    public void trigger(int slot) {
        activity.drumPlayer.trigger(slot);
        // The same object is posted on every hit, so each hit queues one run and the counter rises
        // by one per hit.
        activity.mainHandler.post(this);
    }

    // Main thread: flash this side's LED and count the hit.
    @Override
    public void run() {
        // Any side other than 9 counts as the right drum.
        boolean isLeft = side == 9;
        if (isLeft) {
            activity.leftLed.advanceColor();
        } else {
            activity.rightLed.advanceColor();
        }
        activity.addToCounter(1, isLeft);
    }
}
