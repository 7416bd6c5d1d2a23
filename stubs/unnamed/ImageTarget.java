// Stand-in for the Coil ImageViewTarget: the loaded drawable goes into its ImageView.
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageTarget {
    public final ImageView view;

    public ImageTarget(ImageView view) {
        this.view = view;
    }

    public void onSuccess(Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
