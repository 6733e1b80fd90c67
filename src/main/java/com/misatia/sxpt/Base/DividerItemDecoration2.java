/*
 * RecyclerView decoration that draws the theme's list divider between items. getItemOffsets
 * reserves the divider's intrinsic height below each child (vertical) or its width to the right of
 * each child (horizontal). onDraw then paints the drawable in that gap across the padded extent of
 * the list.
 */
package com.misatia.sxpt.Base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read in the constructor to get the system list divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private int orientation;

    public DividerItemDecoration2(Context context, int orientation) {
        //获取android系统listView样式的divider，返回一个Drawable对象
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        divider = ta.getDrawable(0);
        //回收TypedArray
        ta.recycle();
        setOrientation(orientation);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void setOrientation(int orientation) {
        // Only the LinearLayoutManager HORIZONTAL and VERTICAL constants are accepted; anything
        // else throws.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    /**
     * Spans the list width inside its padding. For example, a child whose bottom is at 100 with a
     * bottom margin of 8 and a 2px divider gets the divider from 108 to 110.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        //在onDraw中进行绘制
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // top是分隔线顶部位置
            final int top = child.getBottom() + params.bottomMargin;
            // bottom是分隔线底部位置
            final int bottom = top + divider.getIntrinsicHeight();
            // 设置绘制边界
            divider.setBounds(left, top, right, bottom);
            // 进行绘制
            divider.draw(c);
        }
    }

    /**
     * Mirrors drawVertical: each divider starts at the child's right edge plus its right margin
     * and spans the padded height of the list.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Every item, the last included, gets the offset, so a divider also follows the final item.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            //在子View下方留出divider的高度
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
