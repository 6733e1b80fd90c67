package com.misatia.sxpt.Utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.i.h;
import com.bumptech.glide.i_2;
import com.bumptech.glide.load.b.b_2;
import com.misatia.sxpt.R;

public class CircleGlideUtils {
    /**
     * 加载普通图片
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        if (context != null && h.b())
            i_2.b(context).a(url).a().a(b_2.ALL).a(R.color.patientia).b(R.color.patientia).b().a(imageView);
    }
}
