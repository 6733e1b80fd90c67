/*
 * Replaces the view's background with a rounded GradientDrawable kept in a field, so later colour
 * changes repaint the same shape.
 */
package com.misatia.sxpt.Utils.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView (a button) on a rounded fill. The fill starts as the layout's background colour;
 * setfilColor changes it.
 */
public class MyCornerTextView extends TextView {

    private GradientDrawable fill;

    public MyCornerTextView(Context context) {
        // Passes null attributes so both constructors build the same fill.
        this(context, null);
    }

    public MyCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        fill = new GradientDrawable();
        // The 5 dp radius is turned into pixels with the screen density, e.g. 10 px at density 2.
        fill.setCornerRadius(5 * getResources().getDisplayMetrics().density);
        // Only a plain colour background carries over; a drawable background or none leaves the
        // fill transparent.
        fill.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.TRANSPARENT);
        setBackground(fill);
    }

    public void setfilColor(int color) {
        fill.setColor(color);
    }
}
