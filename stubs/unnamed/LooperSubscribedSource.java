// Stand-in for RxJava's subscribeOn operator: hands on to RxJava 3's Observable.subscribeOn.
package unnamed;

import io.reactivex.rxjava3.core.Observable;

public class LooperSubscribedSource {
    public final Observable observable;

    public LooperSubscribedSource(EmitterSource source, TaskScheduler scheduler) {
        this.observable = source.observable.subscribeOn(scheduler.scheduler);
    }
}
