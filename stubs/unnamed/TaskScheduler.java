// Stand-in for the shrunk RxJava Scheduler: holds an RxJava 3 Scheduler.
package unnamed;

import io.reactivex.rxjava3.core.Scheduler;

public class TaskScheduler {
    public final Scheduler scheduler;

    public TaskScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
