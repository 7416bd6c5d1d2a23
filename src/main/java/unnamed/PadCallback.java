package unnamed;

import android.view.View;

import com.renlara.madalmusic.AnotherMadalActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Two roles in onResume's pipelines. As the left pipeline's source (on the left audio thread) it
 * makes the left drum's zone: side 9, centre slot 3, rim slot 4. As the right pipeline's observer
 * (on the main thread) it takes the right zone that LoaderCallback made and wires the right pad's
 * views to it.
 */
public class PadCallback implements ObservableOnSubscribe<Object>, Observer<Object> {
    public final AnotherMadalActivity activity;

    public PadCallback(AnotherMadalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        emitter.onNext(new SoundTrigger(activity, 9, 3, 4));
        emitter.onComplete();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object value) {
        activity.rightZone = (SoundTrigger) value;
        wire(activity.rightZone, activity.rightView, activity.rightHitView, activity.rightRimView);
    }

    /** The zone becomes the touch listener of a pad's views. */
    public static void wire(SoundTrigger zone, View... views) {
        for (View view : views) {
            view.setOnTouchListener(zone);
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
