/*
 * Draws a divider after each visible child of a RecyclerView and reserves space for it. The
 * constructor reads the theme's listDivider drawable, prepares a paint from a gray colour resource
 * and validates the orientation. getItemOffsets adds the divider's intrinsic height below each
 * item (vertical) or its width to the right (horizontal). onDraw paints into that gap according to
 * the orientation. Vertical dividers draw the drawable and then a filled rect with the paint over
 * the same bounds, while horizontal ones draw only the drawable.
 */
package com.misatia.sxpt.Utils.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misatia.sxpt.R;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * The array has a single attribute, so index 0 in the TypedArray reads listDivider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;
    private int orientation;
    private Paint dividerPaint;

    public ListDividerDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.dia_gray_line));
        // The drawable is read before recycle, so it stays usable after the TypedArray is
        // released.
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Any value other than the two LinearLayoutManager constants throws, so after construction
        // orientation is always one of them.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the parent's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // For example, child bottom 200, bottom margin 10 and intrinsic height 2 give a
            // divider from 210 to 212.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
            if (dividerPaint != null) {
                // The constructor always sets the paint, so this rect is drawn over the divider
                // drawable in the gray colour.
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }


    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // The divider's vertical extent is limited to the parent's height inside its top and
        // bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // For example, child right 300, right margin 0 and intrinsic width 2 give a divider
            // from 300 to 302.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The offset sits on the bottom or right edge, matching where drawVertical and
            // drawHorizontal paint.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
