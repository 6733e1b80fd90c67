/*
 * Subclass of StoreWebHeader that adds no behavior and only forwards both inflation constructors
 * to the parent.
 */
package com.misatia.sxpt.Module.StoreMain.Store;

import android.content.Context;
import android.util.AttributeSet;

public class StoreViewHead extends StoreWebHeader {
    public StoreViewHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreViewHead(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
