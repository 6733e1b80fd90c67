/*
 * Shows a web-based customer service chat in a ScrollWebView under a themed title bar.
 * onCreateView binds the views, configures the web view with the chat page and paints the title
 * background. It also installs clients that keep navigation inside the view, copy each finished
 * page's title into the bar, and answer the page's file chooser with ImagePicker. The chooser
 * callback waits in a field until onActivityResult turns the picked images into URIs for it. A
 * DataBeanHolder.EmptyBeanU event repaints the title background.
 */
package com.misatia.sxpt.Module.CustomerService;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.MyTitle;
import com.misatia.sxpt.Utils.WebViewConfigurer;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class CustomerServiceFragment extends BaseFragment {


    /**
     * Both fields are filled by ButterKnife.bind in onCreateView and are null before it runs.
     */
    @Bind(R.id.webCustomerService)
    ScrollWebView webCustomerService;
    @Bind(R.id.customerServiceTitle)
    MyTitle customerServiceTitle;

    /**
     * Passed to startActivityForResult and compared in onActivityResult to recognise the image
     * picker's result.
     */
    private int requestCode = 0;
    /**
     * Pending answer for the page's file request, stored by onShowFileChooser. The page waits
     * until onActivityResult passes it URIs or null.
     */
    private ValueCallback<Uri[]> filePathCallback = null;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_customer_service, container, false);
        ButterKnife.bind(this, view);

        // Applies the shared web view settings and loads the chat page before the clients below
        // are attached.
        WebViewConfigurer.configure(webCustomerService, getActivity(), "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");

        updateTitleBackground();

        webCustomerService.setWebViewClient(new WebViewClient() {

            // Loads every URL inside this same web view and returns true, so links in the chat
            // never hand off to an external browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;

            }

            // The request-based overload keeps the default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar shows the title of each page once it finishes loading.
                customerServiceTitle.setTitle(view.getTitle());
            }
        });
        webCustomerService.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Keeping the callback lets onActivityResult answer it later; returning true tells
                // the web view that the app is handling the chooser.
                filePathCallback = callback;
                ImagePicker.getInstance().setMultiMode(true);
                // Multi-select capped at 3 images per pick.
                ImagePicker.getInstance().setSelectLimit(3);
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, requestCode);
                return true;
            }
        });
        //网页返回
        customerServiceTitle.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().finish();

            }
        });

        return view;
    }

    /**
     * Uses the stored title background image only when a theme exists and is switched on. Glide
     * loads it with full disk caching and falls back to bar_home_n on failure. Otherwise the bar's
     * parent view drops any drawable and gets the solid bule color.
     */
    private void updateTitleBackground() {

        if (AppPrefs.getInstance().isThereTheme() && AppPrefs.getInstance().isTheme()) {

            Glide.with(this).load(AppPrefs.getInstance().getTitleBg()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.bar_home_n).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {

                    customerServiceTitle.findViewByIdCompat(R.id.parent).setBackground(resource);

                }

            });

        } else {

            customerServiceTitle.findViewByIdCompat(R.id.parent).setBackground(null);
            customerServiceTitle.findViewByIdCompat(R.id.parent).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bule));

        }


    }

    /**
     * Answers the pending file request in one of three ways. With no data (picker closed without a
     * result), it sends null and shows a "no image selected" toast. With no pending callback or a
     * different request code, it sends null if a callback exists. Otherwise it sends the picked
     * images. The parameter shadows the field, hence the this.requestCode comparison.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            if (filePathCallback != null)
                filePathCallback.onReceiveValue(null);
            ToastUtils.show(getContext(), "您未选择图片！");
            return;
        }
        if (filePathCallback == null || requestCode != this.requestCode) {
            if (filePathCallback != null)
                filePathCallback.onReceiveValue(null);
            return;
        }
        // The picked images come from the ImagePicker singleton, not from the intent data; each
        // item's path is parsed as a URI, so two picks give an array of length 2.
        ArrayList<ImageItem> imageItems = ImagePicker.getInstance().getSelectedImages();
        Uri[] results = new Uri[imageItems.size()];
        for (int i = 0; i < imageItems.size(); i++)
            results[i] = Uri.parse(imageItems.get(i).path);

        // An empty selection is reported as null rather than as an empty array.
        if (results.length > 0)
            filePathCallback.onReceiveValue(results);
        else
            filePathCallback.onReceiveValue(null);
    }

    /**
     * Repaints the title background whenever a DataBeanHolder.EmptyBeanU event is delivered to
     * this fragment.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanU messageBean) {
        updateTitleBackground();
    }


}
