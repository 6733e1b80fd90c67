package com.misatia.sxpt.Utils.image;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.i_2;
import com.bumptech.glide.load.b.b_2;
import com.misatia.sxpt.R;

public class GlideImageLoader implements com.lzy.imagepicker.b.a_2 {

    @Override
    public void a(Activity activity, String path, ImageView imageView, int width, int height) {
        // width and height are ignored; every image is loaded at whatever size the chain below
        // picks, with the same colour placeholder and error image.
        i_2.a(activity)
                .a(path)
                .a()
                .a(b_2.ALL)
                .a(R.color.patientia)
                .b(R.color.patientia)
                .a(imageView);
    }

    @Override
    public void b(Activity activity, String path, ImageView imageView, int width, int height) {

    }
}
