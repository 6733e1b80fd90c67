// Stand-in for the library q.rorbin:badgeview (number badges on views), which no registry serves.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A red circle with a white number, drawn in the bound view's overlay at its top right corner, so
 * the target keeps its place in the layout. Numbers above 99 show as "99+".
 */
public class QBadgeView extends View implements Badge {
    private final BadgeDrawable drawable = new BadgeDrawable();
    private final float density;
    private View targetView;
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Badge bindTarget(final View targetView) {
        if (this.targetView != null) {
            this.targetView.getOverlay().remove(drawable);
        }
        this.targetView = targetView;
        // The library draws by wrapping the target in a container view, while this stub uses the
        // target's overlay instead.
        targetView.getOverlay().add(drawable);
        drawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        targetView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                drawable.setBounds(0, 0, right - left, bottom - top);
            }
        });
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        drawable.invalidateSelf();
        if (targetView != null) {
            targetView.invalidate();
        }
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    private class BadgeDrawable extends Drawable {
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BadgeDrawable() {
            circlePaint.setColor(0xFFE84E40);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            // Unlike the library, which hides the badge only at 0 and draws a plain dot for a
            // negative number, every number of 0 or less draws nothing here.
            if (badgeNumber <= 0) {
                return;
            }
            String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
            textPaint.setTextSize(10 * density);
            float radius = Math.max(8 * density, textPaint.measureText(text) / 2 + 4 * density);
            float cx = getBounds().right - radius;
            float cy = getBounds().top + radius;
            canvas.drawCircle(cx, cy, radius, circlePaint);
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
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
