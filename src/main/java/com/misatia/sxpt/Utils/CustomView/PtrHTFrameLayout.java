package com.misatia.sxpt.Utils.CustomView;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The pull-to-refresh frame of the web screens; the caller sets its header and handlers.
 */
public class PtrHTFrameLayout extends PtrFrameLayout {

    public PtrHTFrameLayout(Context context) {
        super(context);
    }

    public PtrHTFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrHTFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
