package com.misatia.sxpt.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nanchen.compresshelper.CompressHelper;

import java.io.File;

/**
 * 图片压缩工具
 * 使用CompressHelper库进行图片压缩
 */
public class ImageCompressor {

    /**
     * 压缩传入的图片文件
     * 质量90%，格式JPEG
     * @param context 上下文
     * @param file 待压缩的图片文件
     * @return 压缩后的图片文件
     */
    public static File compressImage(Context context, File file) {
        return new CompressHelper.Builder(context)
            .setQuality(90)
            .setCompressFormat(Bitmap.CompressFormat.JPEG)
            .build()
            .compressToFile(file);
    }
}
