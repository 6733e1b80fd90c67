/*
 * Runs a full-screen camera scanner and returns the first decoded text to the calling activity.
 * onCreate sets up the title bar, configures the ScannerView's frame, laser line, tip text and
 * success sound, and registers this activity for completion callbacks. onResume and onPause pass
 * the activity lifecycle on to the scanner view. onScannerCompletion either reports that nothing
 * was found, or sets the result, vibrates and closes.
 */
package com.misatia.sxpt.Module.Zxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.toast.ToastUtils;

/**
 * 自定义扫描类
 */
public class OptionsScannerActivity extends BaseActivity implements OnScannerCompletionListener {

    private TitleBar titleBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.scanner_view)
    ScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options_scanner);
        ButterKnife.bind(this);

        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "", "");
        setProgressDialog(titleBar);

        // Scan results come back to onScannerCompletion below.
        mScannerView.setOnScannerCompletionListener(this);
        ScannerOptions.Builder builder = new ScannerOptions.Builder();
        builder
                .setLaserStyle(ScannerOptions.LaserStyle.RES_LINE, R.mipmap.wx_scan_line) //扫描线图片
                .setFrameCornerColor(0xFF26CEFF)
                .setFrameTopMargin(100)
                .setScanFullScreen(true)
                .setFrameHide(false)
                .setFrameCornerHide(false)
                .setTipText("")
                .setTipTextSize(16)
                .setTipTextColor(getResources().getColor(R.color.white))
                .setMediaResId(R.raw.beep); //扫描成功后的声音
        mScannerView.setScannerOptions(builder.build());
    }

    @Override
    public void onResume() {
        // The scanner view is resumed and paused before the activity's own super calls, so its
        // state follows the activity's.
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult barcode, Bitmap scaleBitmap) {
        // A null result shows a toast and closes without calling setResult, so the caller receives
        // the default canceled result.
        if (rawResult == null) {
            ToastUtils.showShort(OptionsScannerActivity.this, "未发现二维码");
            finish();
            return;
        }
        // The caller reads the decoded text from the extra "data", with result code 200.
        setResult(200, new Intent().putExtra("data", rawResult.getText()));
        vibrate2();
        mScannerView.restartPreviewAfterDelay(0L);
        finish();
    }

    /**
     * Vibrates once for 200 ms through the system vibrator service.
     */
    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
}
