package unnamed;

import com.renlara.madalmusic.AnotherMadalActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Two roles. As DataLoader's listener it gets the saved UsageSettings on the main thread: the
 * chosen set (savedCount) becomes currentSetId and the touch-record switch (optionEnabled)
 * touchLogging, then reloadSounds(false) loads that set into slots 0-5 and starts the stream.
 * As the right pipeline's source (on the right audio thread) it makes the right drum's zone:
 * side 8, centre slot 0, rim slot 1.
 */
public class LoaderCallback implements ObservableOnSubscribe<Object>, Observer<Object> {
    public final AnotherMadalActivity activity;

    public LoaderCallback(AnotherMadalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        emitter.onNext(new SoundTrigger(activity, 8, 0, 1));
        emitter.onComplete();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object value) {
        UsageSettings settings = (UsageSettings) value;
        activity.currentSetId = settings.savedCount;
        activity.touchLogging = settings.optionEnabled;
        activity.reloadSounds(false);
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
