// Stand-in for the library com.lzy.widget:imagepicker (device image picker), which no registry serves.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Loads image files into the picker's views; the app supplies one through
 * ImagePicker.setImageLoader.
 */
public interface ImageLoader {
    /** Shows the file at path as a thumbnail of about width x height pixels. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** Shows the file at path as a full-size preview. */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);
}
