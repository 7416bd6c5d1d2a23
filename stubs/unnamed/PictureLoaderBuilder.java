// Stand-in for the Coil ImageLoader.Builder: the application context and the request defaults.
package unnamed;

import android.content.Context;

public class PictureLoaderBuilder {
    public final Context context;
    public Object defaults = new RequestDefaults(null);

    public PictureLoaderBuilder(CompatActivity context) {
        this.context = context.getApplicationContext();
    }

    public PictureLoader build() {
        return new PictureLoader(context);
    }
}
