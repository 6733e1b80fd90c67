package com.misatia.sxpt.Utils.CustomView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The pull-to-refresh header: a spinner and a line of state text. The caller sets it as the
 * frame's header view and adds it as a PtrUIHandler; the frame passed in is not needed by it.
 */
public class RefreshViewHead extends LinearLayout implements PtrUIHandler {

    private ProgressBar progressBar;
    private TextView stateText;

    public RefreshViewHead(Context context, PtrFrameLayout frame) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        addView(progressBar);
        stateText = new TextView(context);
        stateText.setTextColor(0xFF666666);
        stateText.setPadding(padding / 2, 0, 0, 0);
        addView(stateText);
        stateText.setText("下拉刷新");
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        progressBar.setVisibility(View.GONE);
        stateText.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progressBar.setVisibility(View.GONE);
        stateText.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        progressBar.setVisibility(View.VISIBLE);
        stateText.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progressBar.setVisibility(View.GONE);
        stateText.setText("刷新完成");
    }

    /** While pulling, the text says whether letting go now starts a refresh. */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            boolean overLine = indicator.getCurrentPosY() >= indicator.getOffsetToRefresh();
            stateText.setText(overLine ? "释放立即刷新" : "下拉刷新");
        }
    }
}
