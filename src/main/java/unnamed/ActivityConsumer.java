package unnamed;

import com.renlara.madalmusic.AnotherMadalActivity;

/**
 * Kind 3: the left pipeline's observer in onResume. On the main thread it takes the left zone
 * that PadCallback made and wires the left pad's views to it, as PadCallback does for the right.
 */
public class ActivityConsumer extends PadCallback {

    public ActivityConsumer(int kind, AnotherMadalActivity activity) {
        super(activity);
    }

    @Override
    public void onNext(Object value) {
        activity.leftZone = (SoundTrigger) value;
        wire(activity.leftZone, activity.leftView, activity.leftHitView, activity.leftRimView);
    }
}
