// Stand-in for the library com.mylhyl:zxingscanner (camera QR scanner view), which no registry serves.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

/**
 * The scanner's place in the layout. There is no camera preview here, so nothing is decoded on
 * its own: the completion listener is called only for a result handed to {@link #handleDecode}.
 */
public class ScannerView extends FrameLayout {
    private OnScannerCompletionListener mScannerCompletionListener;
    private ScannerOptions mScannerOptions = new ScannerOptions.Builder().build();

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScannerView setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        mScannerCompletionListener = listener;
        return this;
    }

    public void setScannerOptions(ScannerOptions scannerOptions) {
        mScannerOptions = scannerOptions;
    }

    /** Would open the camera; there is none. */
    public void onResume() {
    }

    /** Would release the camera; there is none. */
    public void onPause() {
    }

    /** Would restart decoding after delayMS; nothing is decoding. */
    public void restartPreviewAfterDelay(long delayMS) {
    }

    /** Hands a decoded code to the listener, then plays the success sound if one is set. */
    void handleDecode(Result rawResult, Bitmap barcode) {
        if (mScannerCompletionListener != null) {
            mScannerCompletionListener.onScannerCompletion(rawResult,
                    rawResult == null ? null : ResultParser.parseResult(rawResult), barcode);
        }
        if (mScannerOptions.getMediaResId() != 0) {
            MediaPlayer player = MediaPlayer.create(getContext(), mScannerOptions.getMediaResId());
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.start();
            }
        }
    }
}
