// Stand-in for the Coil ImageLoader: loads a request's drawable resource into its target on the main thread.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PictureLoader {
    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PictureLoader(Context context) {
        this.context = context;
    }

    /** On the main thread the drawable is set at once; from another thread it is posted there. */
    public void enqueue(PictureRequest request) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            load(request);
        } else {
            mainHandler.post(() -> load(request));
        }
    }

    public void load(PictureRequest request) {
        // Only resource ids are loaded, where Coil also takes URLs, files and more, and tells
        // failures to the target instead of just logging.
        if (!(request.data instanceof Integer) || request.target == null) {
            Log.w("PictureLoader", "Unsupported request data: " + request.data);
            return;
        }
        try {
            Drawable drawable = request.context.getDrawable((Integer) request.data);
            request.target.onSuccess(drawable);
        } catch (Resources.NotFoundException e) {
            Log.e("PictureLoader", "Failed to load " + request.data, e);
        }
    }
}
