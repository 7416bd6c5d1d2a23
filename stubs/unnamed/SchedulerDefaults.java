// Stand-in for RxAndroid's AndroidSchedulers.mainThread(): the main looper's LooperScheduler.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerDefaults {
    public static final Scheduler main = new LooperScheduler(new Handler(Looper.getMainLooper()));
}
