package unnamed;

import android.view.View;

import com.renlara.madalmusic.AnotherMadalActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Kind 3: the left pipeline's observer in onResume. On the main thread it takes the left zone
 * that PadCallback made and wires the left pad's views to it.
 */
public class ActivityConsumer implements Observer<Object> {
    public final int kind;
    public final AnotherMadalActivity activity;

    public ActivityConsumer(int kind, AnotherMadalActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object value) {
        switch (kind) {
            case 3:
                SoundTrigger zone = (SoundTrigger) value;
                activity.leftZone = zone;
                View[] views = {activity.leftView, activity.leftHitView, activity.leftRimView};
                for (View view : views) {
                    view.setOnTouchListener(zone);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
