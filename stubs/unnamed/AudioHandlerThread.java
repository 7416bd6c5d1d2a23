// Stand-in for the library's named HandlerThread: a framework HandlerThread with the given priority.
package unnamed;

import android.os.HandlerThread;

public class AudioHandlerThread extends HandlerThread {
    public AudioHandlerThread(String name, int priority) {
        super(name, priority);
    }
}
