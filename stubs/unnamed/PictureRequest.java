// Stand-in for the Coil ImageRequest: what to load and where to put it.
package unnamed;

import android.content.Context;

public class PictureRequest {
    public final Context context;
    public final Object data;
    public final ImageTarget target;

    public PictureRequest(Context context, Object data, ImageTarget target) {
        this.context = context;
        this.data = data;
        this.target = target;
    }
}
