package com.misatia.sxpt.Module.StoreMain.Store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Header row above the store's web page: a horizontal LinearLayout, its children centred
 * vertically. It holds no children of its own; the layout that declares it fills it.
 */
public class StoreWebHeader extends LinearLayout {
    public StoreWebHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreWebHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
