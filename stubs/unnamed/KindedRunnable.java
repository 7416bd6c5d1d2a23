// Stand-in for a library runnable of several roles (declaration only).
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public class KindedRunnable implements Runnable {
    public KindedRunnable(SessionTaskHolder holder, LoaderCallback callback, ThreadPoolExecutor executor, int kind) {
    }

    @Override
    public void run() {
    }
}

