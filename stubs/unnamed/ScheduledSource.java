// Stand-in for RxJava's observeOn operator: hands on to RxJava 3's Observable.observeOn.
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public class ScheduledSource {
    public final Observable observable;

    public ScheduledSource(LooperSubscribedSource source, TaskScheduler scheduler, int bufferSize) {
        this.observable = source.observable.observeOn(scheduler.scheduler, false, bufferSize);
    }

    public void subscribe(Observer observer) {
        observable.subscribe(observer);
    }
}
