// Stand-in for the consent SDK's ConsentInformation client: runs requests on the main thread and keeps request times;
// consent is never required, so after an update ads may be requested.
package unnamed;

import android.content.Context;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentClient {
    public final Executor executor = new CallbackExecutor();
    public final AtomicReference<Queue<Long>> requestTimes = new AtomicReference<>(new ConcurrentLinkedQueue<>());
    public volatile boolean canRequestAds;
    public volatile boolean consentRequired;

    public ConsentClient(Context context) {
    }
}
