// Stand-in for a library runnable of several roles (declaration only).
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public class KindedRunnable implements Runnable {
    public final SessionTaskHolder holder;
    public final LoaderCallback callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public KindedRunnable(SessionTaskHolder holder, LoaderCallback callback, ThreadPoolExecutor executor, int kind) {
        this.holder = holder;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

