/*
 * A header view that SmartRefresh shows while the user pulls a list down. It inflates its own
 * layout, which has a hint text and a logo image, and reacts to the layout's callbacks.
 * onStateChanged changes the hint text and tilts the logo to 0 or 180 degrees as the drag crosses
 * the release point. onStartAnimator and onFinish drive one shared rotation animator that spins
 * the logo during a refresh; it is paused, not cancelled, so the next refresh picks it up again.
 * The drag-progress callbacks are empty, so pulling alone draws nothing.
 */
package com.misatia.sxpt.Views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.misatia.sxpt.R;
import com.misatia.sxpt.binding.HeaderBinding;

public class MyHeader extends LinearLayout implements RefreshHeader {
    private final HeaderBinding binding;
    private ObjectAnimator rotationAnimator;

    public MyHeader(Context context) {
        this(context, null);
    }

    public MyHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MyHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // attachToParent is false, so inflate returns the binding without attaching its root;
        // addView then adds that root once, as the only child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_my_header, this, false);
        addView(binding.getRoot());
        // One animator is built here and reused for every refresh. It swings the logo between 0
        // and 360 degrees, 500 ms per leg, back and forth because of REVERSE, and never ends by
        // itself; only onFinish pauses it.
        rotationAnimator = ObjectAnimator.ofFloat(binding.logoImage, "rotation", 0f, 360f);
        rotationAnimator.setDuration(500);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.REVERSE);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the layout move this header down together with the content as it is
        // pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    // Refresh animation starts: spin the logo, continuing a paused spin if there is one
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // After the first refresh the animator is paused rather than ended, so resume carries on
        // from its last angle instead of jumping back to 0. start runs whenever the animator is
        // not paused, as on the very first refresh.
        if (rotationAnimator.isPaused()) {
            rotationAnimator.resume();
        } else {
            rotationAnimator.start();
        }
    }

    // Refresh finished: stop the spin
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Pausing leaves the logo at whatever angle the spin had reached; the next None or
        // PullDownToRefresh state animates it back to 0. Returning 0 lets the layout close the
        // header without extra delay.
        rotationAnimator.pause();
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    // Refresh state changed: update the hint text and the logo orientation
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Any state not listed here falls through with no change, so the last text and logo angle
        // stay as they were.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                binding.headerText.setText("下拉开始刷新");
                // Turns the logo back upright, undoing the 180 set when release was armed.
                binding.logoImage.animate().rotation(0);
                break;
            case Refreshing:
                binding.headerText.setText("正在刷新...");
                break;
            case ReleaseToRefresh:
                binding.headerText.setText("释放立即刷新");
                // The half turn shows that letting go now will start a refresh.
                binding.logoImage.animate().rotation(180);
                break;
        }
    }
}
