// Stand-in for the library com.nanchen.android:CompressHelper (image file compression), which no registry serves.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Re-encodes an image file with the given format and quality into the app cache, decoding it at
 * half size steps while both sides stay at least maxWidth x maxHeight.
 */
public class CompressHelper {
    private final Context context;
    private final int quality;
    private final Bitmap.CompressFormat compressFormat;
    private final float maxWidth;
    private final float maxHeight;

    private CompressHelper(Builder builder) {
        context = builder.context;
        quality = builder.quality;
        compressFormat = builder.compressFormat;
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
    }

    /**
     * Writes the compressed copy to cacheDir/compress/ under the file's name with the format's
     * extension and returns it. Returns the original file when it cannot be decoded or written.
     */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = compressFormat == Bitmap.CompressFormat.PNG ? ".png"
                : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + extension);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, quality, stream);
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    public static class Builder {
        private final Context context;
        private int quality = 80;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private float maxWidth = 720;
        private float maxHeight = 960;

        public Builder(Context context) {
            this.context = context;
        }

        /** 0-100; ignored by PNG. */
        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
