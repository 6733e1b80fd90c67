/*
 * Glide load of a URL into an ImageView, center-cropped and disk-cached, with a colour placeholder
 * and error image and no fade animation. It is skipped when context is null or off the main
 * thread, and no circular shaping is applied.
 */
package com.misatia.sxpt.Utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.misatia.sxpt.R;

public class CircleGlideUtils {
    /**
     * 加载普通图片
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        if (context != null && Util.isOnMainThread())
            Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.patientia).error(R.color.patientia).dontAnimate().into(imageView);
    }
}
