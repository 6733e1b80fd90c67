package com.misatia.sxpt.Utils.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that keeps a width-to-height ratio: its height is its measured width times
 * height / width of the size given (e.g. 1000 x 400 gives a banner 0.4 times as tall as wide).
 * Until a size is given it measures like a plain ImageView. The four setters are the same.
 */
public class ScaleImageView extends ImageView {

    private int ratioWidth;
    private int ratioHeight;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(int width, int height) {
        this.ratioWidth = width;
        this.ratioHeight = height;
        requestLayout();
    }

    public void setImageSize(int width, int height) {
        setRatio(width, height);
    }

    public void setFixedSize(int width, int height) {
        setRatio(width, height);
    }

    public void setSize(int width, int height) {
        setRatio(width, height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth <= 0 || ratioHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * ratioHeight / ratioWidth);
    }
}
