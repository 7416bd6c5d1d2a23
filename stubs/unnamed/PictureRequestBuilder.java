// Stand-in for the Coil ImageRequest.Builder: the data (a drawable resource id) and the target.
package unnamed;

import android.content.Context;

public class PictureRequestBuilder {
    public final Context context;
    public Object data;
    public ImageTarget target;

    public PictureRequestBuilder(Context context) {
        this.context = context;
    }

    public PictureRequest build() {
        return new PictureRequest(context, data, target);
    }
}
