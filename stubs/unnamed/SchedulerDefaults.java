// Stand-in for RxAndroid's AndroidSchedulers.mainThread(): an RxJava 3 scheduler on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SchedulerDefaults {
    public static final TaskScheduler main =
            new TaskScheduler(Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task)));
}
