// Stand-in for Play's install-state listener registry: keeps the registered listeners and tells them each new install status.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ListenerRegistry {
    public final Logger logger = new Logger();
    public final LinkedHashSet<UpdateStateListener> listeners = new LinkedHashSet<>();
    public boolean active;

    public synchronized void refresh() {
        this.active = !this.listeners.isEmpty();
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
