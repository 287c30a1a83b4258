/*
 * Stand-in for the Banner library (version 1), which no registry here serves: the app's loader puts
 * each slide's image into the ImageView that the banner gives it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
