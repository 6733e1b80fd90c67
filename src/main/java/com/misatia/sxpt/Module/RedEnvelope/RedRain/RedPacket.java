/*
 * Models one falling red packet for the red-rain view. The constructor picks a random size, makes
 * a scaled copy of the given bitmap, and chooses a start point just outside the top or left edge,
 * a speed and a spin. The owning view then moves the packet each frame and calls hitTest on touch
 * and resetFlash when the packet wraps around.
 */
package com.misatia.sxpt.Module.RedEnvelope.RedRain;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Random;

public class RedPacket {
    public float posX;
    public float posY;
    public float speed;
    public float rotation;
    public float rotationSpeed;
    public int width;
    public int height;
    public Bitmap bitmap;
    public boolean special;
    public int flashTicks;


    public RedPacket(Context context, Bitmap base, int baseSpeed, float maxScale, float minScale, int viewWidth, int viewHeight, boolean special) {
        // Math.random() is in [0,1), so any draw outside [minScale, maxScale] falls back to
        // maxScale; with 0.5 and 1.2, a draw of 0.3 gives 1.2 while 0.7 stays 0.7.
        double scale = Math.random();

        if (scale < minScale || scale > maxScale) {
            scale = maxScale;
        }
        this.special = special;
        this.width = (int) (base.getWidth() * scale);
        // Height keeps the source aspect ratio: a 100x200 bitmap at scale 0.7 gives width 70 and
        // height 200*70/100 = 140.
        this.height = (int) ((base.getHeight() * width) / base.getWidth());

        if (viewWidth == 0) {
            viewWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        if (viewHeight == 0) {
            viewHeight = context.getResources().getDisplayMetrics().heightPixels;
        }

        bitmap = Bitmap.createScaledBitmap(base, width, height, true);

        // The source bitmap is recycled here, so every packet needs its own freshly decoded bitmap
        // and the caller must not draw the source again.
        base.recycle();

        Random random = new Random();

        // Start either above the top edge or left of the left edge
        int dir = random.nextInt(2);
        switch (dir) {
            case 0:
                // viewWidth / 2 * 3 uses integer division, so 1080 gives 1620; x then lies in
                // [-width, 1620 - width), and negative values clamp to 0.
                posX = random.nextInt(viewWidth / 2 * 3) - width;
                if (posX <= 0) {
                    posX = 0;
                }
                posY = 0 - height;
                break;
            case 1:
                posY = random.nextInt(viewHeight / 2 * 3) - height;
                if (posY <= 0) {
                    posY = 0;
                }
                posX = 0 - width;
                break;
        }
        // Speed is in pixels per second, which the view adds to both axes, in [baseSpeed,
        // baseSpeed + 300); rotation starts in [-90, 90) degrees and spins at [-45, 45) degrees
        // per second.
        speed = baseSpeed + (float) Math.random() * 300;
        rotation = (float) Math.random() * 180 - 90;
        rotationSpeed = (float) Math.random() * 90 - 45;

        this.special = resetFlash();
    }
    /**
     * Uses the unrotated bounds grown by 50 px on every side, so a 70x140 packet at (100, 200)
     * accepts x in (50, 220) and y in (150, 390).
     */
    public boolean hitTest(float x, float y) {
        if (posX - 50 < x  && posX + 50 + width > x
         && posY - 50 < y && posY + 50 + height > y ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the special flag unchanged and, for special packets, sets flashTicks to an even
     * value from 2 to 20.
     */
    public boolean resetFlash() {
        if (this.special) {
            Random random = new Random();
            int flashCount = (random.nextInt(10) + 1) * 2;
            this.flashTicks = flashCount;
            return true;
        }
        return false;
    }
}
