/*
 * Static Glide helpers that load URLs, resources or files into ImageViews with full disk caching
 * and placeholder and error images, plus CircleBorderTransform, which crops a bitmap to a bordered
 * circle. Every loader except loadCircleResource returns without loading when the context is null
 * or the call is not on the main thread. The sized loaders encode the requested size in the URL
 * itself. loadCircleAvatar rounds the corners of the loaded bitmap, and loadImageWithBorder uses
 * one colour resource for both placeholder and border.
 */
package com.misatia.sxpt.Utils.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.misatia.sxpt.R;

import java.io.File;

public class GlideUtils {
    /**
     * 加载普通图片
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context != null && Util.isOnMainThread())
            Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.patientia).error(R.color.patientia).into(imageView);
    }

    /**
     * 加载透明背景的图片
     */
    public static void loadImageTransparent(Context context, String url, ImageView imageView) {
        if (context != null && Util.isOnMainThread())
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.transparent).error(R.color.transparent).into(imageView);
    }

    /**
     * 加载指定大小的图片
     */
    public static void loadImageSized(Context context, String url, ImageView imageView, int width, int height) {
        if (context != null && Util.isOnMainThread()) {
            // The size is appended with '!' separators, e.g. a.jpg with 200 by 100 becomes
            // a.jpg!200!100; Glide keys its cache on this string, so each size is cached apart.
            url = url + "!" + width + "!" + height;
            Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.patientia).error(R.color.patientia).into(imageView);
        }
    }

    /**
     * 加载指定大小的图片
     */
    public static void loadImageSizedNoPlaceholder(Context context, String url, ImageView imageView, int width, int height) {
        if (context != null && Util.isOnMainThread()) {
            url = url + "!" + width + "!" + height;
            // Same URL rule as loadImageSized, but only an error colour is set, with no
            // placeholder.
            Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.color.patientia).into(imageView);
        }
    }

    /**
     * 加载图片设置占位图
     */
    public static void loadImageResource(Context context, String url, ImageView imageView, int resource) {
        if (context != null && Util.isOnMainThread()) {
            // resource is a resource id used as both placeholder and error image.
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(resource).error(resource).into(imageView);
        }
    }

    public static void loadImageSizedResource(Context context, String url, ImageView imageView, int resource, int width, int height) {
        if (context != null && Util.isOnMainThread()) {
            url = url + "!" + width + "!" + height;
            // dontAnimate shows the result at once, without Glide's default crossfade.
            Glide.with(context).load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(resource).error(resource).into(imageView);
        }
    }

    /**
     * 加载本地图片时设置占位图
     */
    public static void loadImageResId(Context context, Integer resId, ImageView imageView) {
        if (context != null && Util.isOnMainThread())
            Glide.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.transparent).error(R.color.transparent).into(imageView);
    }

    /**
     * 加载本地图片
     */
    public static void loadImageFile(Context context, File file, ImageView imageView) {
        if (context != null && Util.isOnMainThread())
            Glide.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.transparent).error(R.color.transparent).into(imageView);
    }

    /**
     * 加载圆角头像
     */
    public static void loadCircleAvatar(Context context, String url, final ImageView imageView) {
        if (context != null && Util.isOnMainThread())
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .placeholder(R.color.grayish_lessen_small)
                    .error(R.mipmap.avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // super first shows the plain bitmap, which is then replaced by a
                            // RoundedBitmapDrawable with a 15 px corner radius, giving a rounded
                            // square rather than a circle. Placeholder and error images do not
                            // pass through setResource, so they stay unrounded.
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(15);
                            imageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
    }

    /**
     * 加载带边框的图片
     */
    public static void loadImageWithBorder(Context context, String url, ImageView imageView, int color) {
        if (context != null && Util.isOnMainThread()) {
            // color is a colour resource id: it serves as the placeholder and, resolved through
            // ContextCompat.getColor, as the ARGB colour of a 2 dp border.
            Glide.with(context).load(url).centerCrop().placeholder(color).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleBorderTransform(context, 2, ContextCompat.getColor(context, color))}).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    public static void loadCircleResource(Context context, ImageView imageView) {
        // asGif keeps the drawable animated, and DiskCacheStrategy.SOURCE caches the original data
        // rather than a transformed copy.
        Glide.with(context).load(Integer.valueOf(R.drawable.yuan)).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);

    }

    /**
     * 自定义图片圆形边框的形式
     */
    public static class CircleBorderTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
        /**
         * Border stroke width in pixels; stays 0 when the constructor returns early.
         */
        private float borderWidth;
        /**
         * Stays null when the constructor returns early, and cropCircle then draws no border.
         */
        private Paint borderPaint;

        public CircleBorderTransform(Context context, int borderWidth, int borderColor) {
            super(context);
            if (context == null || !Util.isOnMainThread())
                return;
            // Converts dp to pixels: 2 dp at density 3.0 gives 6 px.
            this.borderWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;
            this.borderPaint = new Paint();
            this.borderPaint.setDither(true);
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setColor(borderColor);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setStrokeWidth(this.borderWidth);
        }

        @Override
        protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are not used; the output size depends only on the source and
            // the border width.
            return cropCircle(pool, toTransform);
        }

        private Bitmap cropCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            // Example: a 300 by 200 source with a 6 px border gives size (int)(200 - 3) = 197, and
            // the square crop starts at x = 51, y = 1, centred in the source.
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (this.borderWidth / 2));
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // Reuses a pooled bitmap of that size when one is available, otherwise allocates a new
            // ARGB_8888 bitmap.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);

            Paint paint = new Paint();
            // The shader paints from the square crop, so filling a circle of radius r keeps only
            // its round middle.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2F;
            canvas.drawCircle(r, r, r, paint);
            if (this.borderPaint != null) {
                // A stroke is centred on its path, so shrinking the radius by half the width keeps
                // the whole ring inside the bitmap: with r = 98.5 and width 6 it spans radii 92.5
                // to 98.5.
                float borderRadius = r - this.borderWidth / 2;
                canvas.drawCircle(r, r, borderRadius, this.borderPaint);
            }
            return result;
        }

        @Override
        public String getId() {
            // The id is the class name with the border width and colour, so each border is cached apart.
            return this.getClass().getName() + "-" + this.borderWidth + "-" + (this.borderPaint != null ? this.borderPaint.getColor() : 0);
        }
    }
}
