// Stand-in for the Coil singleton accessor: one loader per application, from the application's factory when it is one.
package unnamed;

import android.content.Context;

public class PictureLoaders {
    public static PictureLoader loader;

    public static synchronized PictureLoader get(CompatActivity context) {
        Context application = context.getApplicationContext();
        if (loader == null || loader.context != application) {
            loader = application instanceof PictureLoaderFactory
                    ? ((PictureLoaderFactory) application).newPictureLoader(context)
                    : new PictureLoaderBuilder(context).build();
        }
        return loader;
    }
}
