package unnamed;

import android.content.Context;

import com.renlara.madalmusic.AnotherMadalActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Loads the settings the main screen saved (the same SettingsHelper store) and hands them to
 * listener on the main thread. Each subscribe starts a new load; the returned subscription lets
 * onStop dispose of it.
 */
public class DataLoader implements ObservableOnSubscribe<Object> {
    public final Context context;
    public LoaderCallback listener;

    public DataLoader(Context context) {
        this.context = context;
    }

    public static DataLoader create(AnotherMadalActivity activity) {
        return new DataLoader(activity);
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        emitter.onNext(new SettingsHelper(context).read());
        emitter.onComplete();
    }

    public LoadSubscription subscribe() {
        LoadSubscription subscription = new LoadSubscription(listener);
        TaskScheduler mainThread = SchedulerDefaults.main;
        LooperSubscribedSource source = new LooperSubscribedSource(new EmitterSource(this), mainThread);
        new ScheduledSource(source, mainThread, BufferDefaults.size).subscribe(subscription);
        return subscription;
    }
}
