// Stand-in for the RxAndroid Handler scheduler: an RxJava 3 scheduler that posts to the given Handler.
package unnamed;

import android.os.Handler;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LooperScheduler extends Scheduler {
    private final Scheduler handlerScheduler;

    public LooperScheduler(Handler handler) {
        // Delayed work waits on RxJava's helper thread and is then posted, unlike RxAndroid, which
        // calls postDelayed on the handler.
        this.handlerScheduler = Schedulers.from(handler::post);
    }

    @Override
    public Worker createWorker() {
        return handlerScheduler.createWorker();
    }
}
