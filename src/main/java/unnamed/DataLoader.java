package unnamed;

import android.content.Context;

import com.renlara.madalmusic.AnotherMadalActivity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;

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
        Scheduler mainThread = SchedulerDefaults.main;
        ObservableSubscribeOn<Object> source = new ObservableSubscribeOn<>(new ObservableCreate<>(this), mainThread);
        new ObservableObserveOn<>(source, mainThread, false, Flowable.bufferSize()).subscribe(subscription);
        return subscription;
    }
}
