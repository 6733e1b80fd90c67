/*
 * Plugs Glide into the image picker library through its ImageLoader interface. displayImage loads
 * the picked path center-cropped with full disk caching and a colour placeholder, ignoring the
 * width and height it is given; displayImagePreview leaves the view as it is.
 */
package com.misatia.sxpt.Utils.image;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misatia.sxpt.R;

public class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.patientia)
                .error(R.color.patientia)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {

    }
}
