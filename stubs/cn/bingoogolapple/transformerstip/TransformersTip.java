// Stand-in for the library cn.bingoogolapple:bga-transformerstip-noandroidx (tip popup anchored to a view), which no registry serves.
package cn.bingoogolapple.transformerstip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup showing a layout beside an anchor view, on a rounded background with a shadow and an
 * arrow. Gravities combine one vertical and one horizontal flag: vertical TO_TOP 1, ALIGN_TOP 2,
 * CENTER 4, ALIGN_BOTTOM 8, TO_BOTTOM 16; horizontal TO_START 32, ALIGN_START 64, CENTER 128,
 * ALIGN_END 256, TO_END 512 (e.g. 129 = to top, centred; 80 = to bottom, start aligned). The tip
 * gravity places the popup against the anchor; the arrow gravity puts the arrow above (TO_TOP) or
 * below (TO_BOTTOM) the body, at its start, centre or end. The popup is kept on screen, and a touch
 * outside it closes it.
 */
public abstract class TransformersTip extends PopupWindow {
    private static final int V_TO_TOP = 1;
    private static final int V_ALIGN_TOP = 1 << 1;
    private static final int V_CENTER = 1 << 2;
    private static final int V_ALIGN_BOTTOM = 1 << 3;
    private static final int V_TO_BOTTOM = 1 << 4;
    private static final int H_TO_START = 1 << 5;
    private static final int H_ALIGN_START = 1 << 6;
    private static final int H_CENTER = 1 << 7;
    private static final int H_ALIGN_END = 1 << 8;
    private static final int H_TO_END = 1 << 9;

    private final View mAnchorView;
    private final TipBackground mBackground = new TipBackground();
    private final int[] mContentPadding;
    private int mTipGravity = V_TO_TOP | H_CENTER;
    private int mTipOffsetX;
    private int mTipOffsetY;
    private boolean mBackgroundDimEnabled;

    public TransformersTip(View anchorView, int layoutResId) {
        super(anchorView.getContext());
        mAnchorView = anchorView;
        View contentView = LayoutInflater.from(anchorView.getContext()).inflate(layoutResId, null);
        mContentPadding = new int[]{contentView.getPaddingLeft(), contentView.getPaddingTop(),
                contentView.getPaddingRight(), contentView.getPaddingBottom()};
        contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        contentView.setBackgroundDrawable(mBackground);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBackground.radius = dp2px(4);
        mBackground.arrowHeight = dp2px(6);
        initView(contentView);
    }

    /** Called once from the constructor with the inflated layout. */
    protected void initView(View contentView) {
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mAnchorView.getResources().getDisplayMetrics());
    }

    public TransformersTip setBgColor(int value) {
        mBackground.bgColor = value;
        return this;
    }

    public TransformersTip setShadowColor(int value) {
        mBackground.shadowColor = value;
        return this;
    }

    public TransformersTip setArrowHeightDp(int value) {
        mBackground.arrowHeight = dp2px(value);
        return this;
    }

    public TransformersTip setArrowGravity(int arrowGravity) {
        mBackground.arrowGravity = arrowGravity;
        return this;
    }

    public TransformersTip setArrowOffsetXDp(int value) {
        mBackground.arrowOffsetX = dp2px(value);
        return this;
    }

    public TransformersTip setShadowSizeDp(int value) {
        mBackground.shadowSize = dp2px(value);
        return this;
    }

    public TransformersTip setTipGravity(int tipGravity) {
        mTipGravity = tipGravity;
        return this;
    }

    public TransformersTip setTipOffsetXDp(int value) {
        mTipOffsetX = dp2px(value);
        return this;
    }

    public TransformersTip setTipOffsetYDp(int value) {
        mTipOffsetY = dp2px(value);
        return this;
    }

    /** Dims the window behind the popup while it shows. */
    public TransformersTip setBackgroundDimEnabled(boolean backgroundDimEnabled) {
        mBackgroundDimEnabled = backgroundDimEnabled;
        return this;
    }

    public void dismissTip() {
        dismiss();
    }

    public TransformersTip show() {
        View content = getContentView();
        int shadow = mBackground.shadowSize;
        int arrowTop = mBackground.arrowOnTop() ? mBackground.arrowHeight : 0;
        int arrowBottom = mBackground.arrowOnBottom() ? mBackground.arrowHeight : 0;
        content.setPadding(mContentPadding[0] + shadow, mContentPadding[1] + shadow + arrowTop,
                mContentPadding[2] + shadow, mContentPadding[3] + shadow + arrowBottom);

        View root = mAnchorView.getRootView();
        int screenWidth = root.getWidth();
        int screenHeight = root.getHeight();
        content.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int[] anchor = new int[2];
        mAnchorView.getLocationInWindow(anchor);
        int anchorWidth = mAnchorView.getWidth();
        int anchorHeight = mAnchorView.getHeight();

        int y;
        if ((mTipGravity & V_TO_TOP) != 0) {
            y = anchor[1] - height;
        } else if ((mTipGravity & V_ALIGN_TOP) != 0) {
            y = anchor[1];
        } else if ((mTipGravity & V_CENTER) != 0) {
            y = anchor[1] + (anchorHeight - height) / 2;
        } else if ((mTipGravity & V_ALIGN_BOTTOM) != 0) {
            y = anchor[1] + anchorHeight - height;
        } else {
            y = anchor[1] + anchorHeight;
        }
        int x;
        if ((mTipGravity & H_TO_START) != 0) {
            x = anchor[0] - width;
        } else if ((mTipGravity & H_ALIGN_START) != 0) {
            x = anchor[0];
        } else if ((mTipGravity & H_ALIGN_END) != 0) {
            x = anchor[0] + anchorWidth - width;
        } else if ((mTipGravity & H_TO_END) != 0) {
            x = anchor[0] + anchorWidth;
        } else {
            x = anchor[0] + (anchorWidth - width) / 2;
        }
        x = Math.max(0, Math.min(x + mTipOffsetX, screenWidth - width));
        y = Math.max(0, Math.min(y + mTipOffsetY, screenHeight - height));
        showAtLocation(mAnchorView, Gravity.TOP | Gravity.LEFT, x, y);

        if (mBackgroundDimEnabled) {
            View container = content.getRootView();
            ViewGroup.LayoutParams params = container.getLayoutParams();
            WindowManager windowManager = (WindowManager) content.getContext().getSystemService(Context.WINDOW_SERVICE);
            if (params instanceof WindowManager.LayoutParams && windowManager != null) {
                ((WindowManager.LayoutParams) params).flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                ((WindowManager.LayoutParams) params).dimAmount = 0.3f;
                windowManager.updateViewLayout(container, params);
            }
        }
        return this;
    }

    /** Rounded body inset by the shadow size, with the arrow on its top or bottom edge. */
    private static class TipBackground extends Drawable {
        int bgColor = Color.WHITE;
        int shadowColor = 0x33000000;
        int shadowSize;
        int radius;
        int arrowHeight;
        int arrowGravity = V_TO_BOTTOM | H_CENTER;
        int arrowOffsetX;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        boolean arrowOnTop() {
            return (arrowGravity & V_TO_TOP) != 0;
        }

        boolean arrowOnBottom() {
            return (arrowGravity & V_TO_BOTTOM) != 0;
        }

        @Override
        public void draw(Canvas canvas) {
            RectF body = new RectF(getBounds());
            body.inset(shadowSize, shadowSize);
            if (arrowOnTop()) {
                body.top += arrowHeight;
            } else if (arrowOnBottom()) {
                body.bottom -= arrowHeight;
            }
            float radius = Math.min(this.radius, Math.min(body.width(), body.height()) / 2);
            Path path = new Path();
            path.addRoundRect(body, radius, radius, Path.Direction.CW);
            if (arrowHeight > 0 && (arrowOnTop() || arrowOnBottom())) {
                float centerX;
                if ((arrowGravity & H_ALIGN_START) != 0) {
                    centerX = body.left + radius + arrowHeight;
                } else if ((arrowGravity & H_ALIGN_END) != 0) {
                    centerX = body.right - radius - arrowHeight;
                } else {
                    centerX = body.centerX();
                }
                centerX += arrowOffsetX;
                float edge = arrowOnTop() ? body.top : body.bottom;
                float tip = arrowOnTop() ? edge - arrowHeight : edge + arrowHeight;
                Path arrow = new Path();
                arrow.moveTo(centerX - arrowHeight, edge);
                arrow.lineTo(centerX, tip);
                arrow.lineTo(centerX + arrowHeight, edge);
                arrow.close();
                path.addPath(arrow);
            }
            paint.setColor(bgColor);
            if (shadowSize > 0) {
                paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
            } else {
                paint.clearShadowLayer();
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
