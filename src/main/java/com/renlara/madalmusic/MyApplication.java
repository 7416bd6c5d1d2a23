/*
 * Supplies the app's picture loader: it builds one from the given activity with default request
 * options copied from the builder's own defaults using a fixed flag value.
 */
package com.renlara.madalmusic;

import android.app.Application;

import unnamed.CompatActivity;
import unnamed.PictureLoader;
import unnamed.PictureLoaderBuilder;
import unnamed.PictureLoaderFactory;
import unnamed.RequestDefaults;

public class MyApplication extends Application implements PictureLoaderFactory {

    @Override
    public final PictureLoader newPictureLoader(CompatActivity context) {
        PictureLoaderBuilder builder = new PictureLoaderBuilder(context);
        builder.defaults = RequestDefaults.copy((RequestDefaults) builder.defaults, null, 16367);
        return builder.build();
    }
}
