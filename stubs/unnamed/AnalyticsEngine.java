// Stand-in for the analytics SDK's engine: runs queued tasks at once and keeps the user properties they set.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsEngine {
    public final ConcurrentHashMap userProperties = new ConcurrentHashMap();

    public void enqueue(Runnable task) {
        task.run();
    }
}
