/*
 * Shows an invoice page in a Tencent smtt WebView and lets the user share or download it. onCreate
 * reads the url and name extras, prefixes a relative url with ApiClient.currentUrl and configures
 * the WebView. It then installs a client that keeps navigation inside the view and copies each
 * loaded page's title into the title bar. The share control branches on the url: a viewer page or
 * pdf link is downloaded through downloadFile and handed to ShareFilePopup, while any other url
 * goes to SharePopup as a link.
 */
package com.misatia.sxpt.invoice;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.PathUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.SharePopup;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.ShareFilePopup;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.WebViewConfigurer;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.binding.InvoiceBinding;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class InvoiceWebActivity extends BaseActivity{

   private InvoiceBinding binding;
    private String  fileName = "";
    private String fileUrl = "";

    private boolean autoOpen = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_web);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_web);
        fileUrl = getIntent().getStringExtra("url");
        fileName = getIntent().getStringExtra("name");
        String url;
       // Urls starting with http, including https, are used as given. Anything else is treated as
       // a path on the current API server.
       if (fileUrl.startsWith("http")){
           url=fileUrl;
            }else {
           url=ApiClient.currentUrl+ fileUrl;
       }
        WebViewConfigurer.configure(binding.invoiceWebView,this,url);
        binding.invoiceWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url in this same view and returning true keeps every link inside the
                // activity instead of opening an external browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Pages without a title leave the previous title bar text in place.
                if (!TextUtils.isEmpty(webView.getTitle())){
                    binding.title.setTitle(webView.getTitle());
                }
            }


        });

        binding.title.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //分享发票的文件
        binding.shareInvoiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //通过点击事件来判断处理文件的下载或者分享
                if (fileUrl.contains("viewer.html")||fileUrl.contains("pdf")){
                    downloadFile();
                }else{
                    final SharePopup  sharePopup=  new SharePopup(InvoiceWebActivity.this, "电子发票", fileName ,fileUrl , "");
                    sharePopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                    // Dims the activity window while the popup is open; the dismiss listener
                    // restores full opacity.
                    sharePopup.setWindowAlpha(0.5f);
                    sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (sharePopup!=null)
                                sharePopup.setWindowAlpha(1.0f);
                        }
                    });
                }

            }
        });

    }

    private void downloadFile() {
        // Unlike onCreate, this resolves relative paths against ApiClient.baseUrl. The file is
        // saved under the name extra in the external Downloads directory.
        OkHttpUtils.get()
                .url(fileUrl.startsWith("http") ? fileUrl : ApiClient.baseUrl+ fileUrl)
                .build()
                .execute(new FileCallBack( PathUtils.getExternalDownloadsPath(),fileName ) {
                    @Override
                    public void onResponse(File o, int id) {
                        // Runs once the whole file is written to disk, passing the saved file on
                        // to the share popup.
                        openFile(o, id);
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.logFirst("文件下载失败");
                        ToastUtils.showToast(InvoiceWebActivity.this, "文件下载失败");
                    }

                    public void  openFile(File file, int id){
                        ShareFilePopup  sharePopup=  new ShareFilePopup(InvoiceWebActivity.this,file.getPath(),file.getName());

                        sharePopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                    }
                });
    }

}
