// Stand-in for RxAndroid's AndroidSchedulers.mainThread(): the main looper's LooperScheduler.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class SchedulerDefaults {
    public static final TaskScheduler main = new LooperScheduler(new Handler(Looper.getMainLooper()));
}
