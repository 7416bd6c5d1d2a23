// Stand-in for the shrunk API-31 MediaRecorder factory.
package unnamed;

import android.content.Context;
import android.media.MediaRecorder;

public class RecorderFactory {
    public static MediaRecorder create(Context context) {
        return new MediaRecorder(context);
    }
}
