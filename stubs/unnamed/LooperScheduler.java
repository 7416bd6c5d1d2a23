// Stand-in for the RxAndroid Handler scheduler: an RxJava 3 scheduler that posts to the given Handler.
package unnamed;

import android.os.Handler;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class LooperScheduler extends TaskScheduler {
    public LooperScheduler(Handler handler) {
        super(Schedulers.from(handler::post));
    }
}
