/*
 * Runs the red-rain animation. A ValueAnimator that repeats forever serves only as a frame tick:
 * each tick moves every packet in redPackets diagonally down and right by the elapsed wall-clock
 * time, wraps packets back to the top or left edge, and invalidates so onDraw paints each rotated
 * bitmap. setRedpacketCount fills the list. A touch finds the topmost packet under the finger,
 * sends it back above the screen and reports it to the listener. The animator starts on attach and
 * is cancelled on detach.
 */
package com.misatia.sxpt.Module.RedEnvelope.RedRain;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.misatia.sxpt.R;

import java.util.ArrayList;
import java.util.Random;

public class RedPacketView extends View {
    private int viewWidth;
    private int viewHeight;

    private Paint paint;
    private ValueAnimator animator;

    private long lastFrameTime;

    /**
     * setRedpacketCount picks one of these 12 entries uniformly and marks index 0 as special, so
     * about one packet in 12 is special; the repeated entries weight the other icons.
     */
    private int[] redPacketImages = {
        R.mipmap.icon_hb_big, R.mipmap.icon_red_2, R.mipmap.icon_red_3,
        R.mipmap.icon_red_4, R.mipmap.icon_red_5, R.mipmap.icon_red_2,
        R.mipmap.icon_red_3, R.mipmap.icon_red_4,R.mipmap.icon_red_5,
        R.mipmap.icon_red_4, R.mipmap.icon_red_5, R.mipmap.icon_red_4,
        };

    private ArrayList<RedPacket> redPackets = new ArrayList<>();
    private Random random;

    private int redPacketCount;
    private int baseSpeed;
    private float maxScale;
    private float minScale;

    public RedPacketView(Context context) {
        super(context);
        redPacketCount = 50;
        baseSpeed = 300;
        minScale = 0.5f;
        maxScale = 1.2f;
        init();
    }

    public RedPacketView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RedPacketStyle);

        // Indices follow the RedPacketStyle order as read here: 0 count, 1 maxScale, 2 minScale, 3
        // baseSpeed.
        redPacketCount = typedArray.getInt(0, 50);
        baseSpeed = typedArray.getInt(3, 300);
        minScale = typedArray.getFloat(2, 0.5f);
        maxScale = typedArray.getFloat(1, 1.2f);

        typedArray.recycle();

        init();
    }

    private void init() {
        random = new Random();

        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setAntiAlias(true);

        animator = ValueAnimator.ofInt(0, 1);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        initAnimator();
    }

    private void initAnimator() {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long currentTime = System.currentTimeMillis();
                // Elapsed seconds since the previous frame; a 16 ms frame at speed 400 moves a
                // packet 6.4 px on each axis, a 45-degree diagonal.
                float during = (currentTime - lastFrameTime) / 1000f;
                lastFrameTime = currentTime;
                for (int iter = 0; iter < redPackets.size(); iter++) {
                    RedPacket item = redPackets.get(iter);

                    item.posY += item.speed * during;
                    item.posX += item.speed * during;
                    // Each axis wraps on its own: leaving the bottom puts the packet just above
                    // the top at the same x, leaving the right side puts it just left of the edge
                    // at the same y, and either case re-rolls the flash count.
                    if (item.posY > getHeight()) {
                        item.posY = 0 - item.height;
                        item.special = item.resetFlash();
                    }
                    if (item.posX > getWidth()) {
                        item.posX = 0 - item.width;
                        item.special = item.resetFlash();
                    }
                    item.rotation += item.rotationSpeed * during;
                }
                invalidate();
            }
        });

        // With infinite repeats, the 1000 ms duration only sets the cycle length; the listener
        // keeps firing on every frame.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
    }
    /**
     * Appends count packets without clearing earlier ones, decoding a new bitmap for each because
     * RedPacket recycles the one it is given. Before measuring, viewWidth and viewHeight are 0, so
     * RedPacket uses the screen size instead.
     */
    public void setRedpacketCount(int count){
        if (redPacketImages == null || redPacketImages.length == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            int random = this.random.nextInt(12);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), redPacketImages[random]);
            Boolean special = false;
            if (random==0){
                special=true;
            }
            RedPacket redPacket = new RedPacket(getContext(),bitmap,baseSpeed,maxScale,minScale, viewWidth, viewHeight,special);
            redPackets.add(redPacket);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resetting the clock here keeps the first frame's delta from spanning all the time since
        // construction, which would jump the packets far along their paths.
        lastFrameTime = System.currentTimeMillis();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int iter = 0; iter < redPackets.size(); iter++) {
            RedPacket item = redPackets.get(iter);

            Matrix m = new Matrix();
            // Moves the bitmap centre to the origin, rotates about it, then places the top-left
            // corner at (posX, posY), so an 80x100 packet spins around its point (40, 50).
            m.setTranslate(-item.width / 2, -item.height / 2);
            m.postRotate(item.rotation);
            m.postTranslate(item.width / 2 + item.posX, item.height / 2 + item.posY);

            canvas.drawBitmap(item.bitmap, m, paint);
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN is acted on; returning true for every event keeps the rest of the
        // gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            RedPacket redPacket = findPacketAt(event.getX(), event.getY());
            if (redPacket!= null){
                // A caught packet jumps back above the top at its current x before the listener
                // sees it.
                redPacket.posY = 0 - redPacket.height;
                redPacket.special = redPacket.resetFlash();
                if (clickListener != null) {
                    clickListener.onClick(redPacket);
                }
            }
        }
        return true;
    }
    private RedPacketView.OnRedPacketClickListener clickListener;


    public void setOnRedPacketClickListener(RedPacketView.OnRedPacketClickListener listener) {
        clickListener = listener;
    }

    private RedPacket findPacketAt(float x, float y)
    {
        // Searches from the end because onDraw paints in list order, so the last packet that hits
        // is the one drawn on top.
        for (int iter = redPackets.size() - 1; iter >= 0; --iter) {
            if (redPackets.get(iter).hitTest(x, y)) {
                return redPackets.get(iter);
            }
        }
        return null;
    }

    public interface OnRedPacketClickListener {
        void onClick(RedPacket redPacket);
    }

}
