// Stand-in for the library com.mylhyl:zxingscanner (camera QR scanner view), which no registry serves.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    /**
     * @param rawResult    the decoded code
     * @param parsedResult rawResult parsed into its content type
     * @param barcode      image of the code, or null
     */
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
