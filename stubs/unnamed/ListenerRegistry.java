// Stand-in for Play's install-state listener registry: keeps the registered listeners and tells them each new install status.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ListenerRegistry {
    public final Logger logger = new Logger();
    public final LinkedHashSet<UpdateStateListener> listeners = new LinkedHashSet<>();

    public synchronized void refresh() {
    }

    public synchronized void notifyState(int installStatus) {
        for (UpdateStateListener listener : new ArrayList<>(this.listeners)) {
            listener.onStateUpdate(installStatus);
        }
    }

    public static final class Logger {
        public void log(String message) {
            Log.d("PlayCore", message);
        }
    }
}
