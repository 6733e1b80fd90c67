// Stand-in for the library com.mylhyl:zxingscanner (camera QR scanner view), which no registry serves.
package com.mylhyl.zxing.scanner;

/**
 * Look and sound of the scanner view, made with {@link Builder}. Sizes are in dp, text sizes in sp.
 */
public final class ScannerOptions {
    public enum LaserStyle {
        /** The laser line is a drawable resource. */
        RES_LINE
    }

    private LaserStyle laserStyle;
    private int laserLineResId;
    private int frameCornerColor;
    private int frameTopMargin;
    private boolean frameCornerHide;
    private boolean frameHide;
    private boolean scanFullScreen;
    private String tipText;
    private int tipTextColor;
    private int tipTextSize;
    private int mediaResId;

    private ScannerOptions() {
    }

    /** Raw sound resource played when a code is read; 0 for none. */
    public int getMediaResId() {
        return mediaResId;
    }

    public static final class Builder {
        private final ScannerOptions options = new ScannerOptions();

        public ScannerOptions build() {
            return options;
        }

        public Builder setLaserStyle(LaserStyle style, int resId) {
            options.laserStyle = style;
            options.laserLineResId = resId;
            return this;
        }

        public Builder setFrameCornerColor(int color) {
            options.frameCornerColor = color;
            return this;
        }

        public Builder setFrameTopMargin(int margin) {
            options.frameTopMargin = margin;
            return this;
        }

        public Builder setFrameCornerHide(boolean hide) {
            options.frameCornerHide = hide;
            return this;
        }

        public Builder setFrameHide(boolean hide) {
            options.frameHide = hide;
            return this;
        }

        public Builder setScanFullScreen(boolean scanFullScreen) {
            options.scanFullScreen = scanFullScreen;
            return this;
        }

        public Builder setTipText(String text) {
            options.tipText = text;
            return this;
        }

        public Builder setTipTextColor(int color) {
            options.tipTextColor = color;
            return this;
        }

        public Builder setTipTextSize(int size) {
            options.tipTextSize = size;
            return this;
        }

        public Builder setMediaResId(int resId) {
            options.mediaResId = resId;
            return this;
        }
    }
}
