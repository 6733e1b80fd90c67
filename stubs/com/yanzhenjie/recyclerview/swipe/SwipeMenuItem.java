// Stand-in for the library com.yanzhenjie:recyclerview-swipe 1.0.x (swipe menus on RecyclerView rows), which no registry serves.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

/**
 * One menu button: a text on a background. Width and height are in pixels, or
 * ViewGroup.LayoutParams.MATCH_PARENT (-1) / WRAP_CONTENT (-2).
 */
public class SwipeMenuItem {
    private final Context mContext;
    private Drawable background;
    private String title;
    private int titleColor;
    private int titleSize;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    /** Background from a drawable or colour resource. */
    public SwipeMenuItem setBackgroundDrawable(int resId) {
        this.background = ContextCompat.getDrawable(mContext, resId);
        return this;
    }

    public Drawable getBackground() {
        return background;
    }

    public SwipeMenuItem setText(String title) {
        this.title = title;
        return this;
    }

    public String getText() {
        return title;
    }

    public SwipeMenuItem setTextColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public int getTextColor() {
        return titleColor;
    }

    /** Text size in sp; 0 keeps the default size. */
    public SwipeMenuItem setTextSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public int getTextSize() {
        return titleSize;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }
}
