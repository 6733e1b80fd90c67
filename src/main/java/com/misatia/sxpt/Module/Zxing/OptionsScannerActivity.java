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
import com.mylhyl.zxing.scanner.c_2;
import com.mylhyl.zxing.scanner.d;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.toast.ToastUtils;

/**
 * 自定义扫描类
 */
public class OptionsScannerActivity extends BaseActivity implements c_2 {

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

        mScannerView.a(this);
        d.a_2 builder = new d.a_2();
        builder
                .a(d.b.RES_LINE, R.mipmap.wx_scan_line) //扫描线图片
                .a(0xFF26CEFF)
                .b(100)
                .c(true)
                .b(false)
                .a(false)
                .a("")
                .d(16)
                .c(getResources().getColor(R.color.white))
                .e(R.raw.beep); //扫描成功后的声音
        mScannerView.setScannerOptions(builder.a());
    }

    @Override
    public void onResume() {
        mScannerView.a();
        super.onResume();
    }

    @Override
    public void onPause() {
        mScannerView.b();
        super.onPause();
    }

    @Override
    public void a(Result rawResult, ParsedResult barcode, Bitmap scaleBitmap) {
        if (rawResult == null) {
            ToastUtils.showShort(OptionsScannerActivity.this, "未发现二维码");
            finish();
            return;
        }
        setResult(200, new Intent().putExtra("data", rawResult.getText()));
        vibrate2();
        mScannerView.a(0L);
        finish();
    }

    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
}
