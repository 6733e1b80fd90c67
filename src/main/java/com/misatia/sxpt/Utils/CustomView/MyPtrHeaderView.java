package com.misatia.sxpt.Utils.CustomView;

import android.content.Context;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The pull-to-refresh header of the store pages. Besides showing the refresh state it tells its
 * HeaderCallback when a pull begins (onPulled) and when the header is back at rest (onReset).
 */
public class MyPtrHeaderView extends RefreshViewHead {

    private HeaderCallback callback;

    public MyPtrHeaderView(Context context, HeaderCallback callback) {
        super(context, null);
        this.callback = callback;
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        super.onUIRefreshPrepare(frame);
        callback.onPulled();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        super.onUIReset(frame);
        callback.onReset();
    }

    public interface HeaderCallback {
        void onPulled();

        void onReset();
    }
}
