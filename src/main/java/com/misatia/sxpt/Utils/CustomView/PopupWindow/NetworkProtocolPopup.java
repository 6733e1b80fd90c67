/*
 * Presents a protocol text in a popup that the user must accept or refuse before going on. The
 * HTML content is wrapped for mobile width and loaded into a WebView. An RxJava interval started
 * in the constructor counts down from countdown and keeps the agree button disabled until it
 * reaches zero. Agree sends saveFirst through ApiClient and closes the popup only when that
 * request succeeds. Disagree ends the whole process. As in the other popups, showAtLocation dims
 * the activity and dismiss restores it.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.ScreenUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.binding.ProtocolDialogBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class NetworkProtocolPopup extends PopupWindow {

    private final ProtocolDialogBinding binding;
    private Activity activity;
    private io.reactivex.disposables.Disposable timerDisposable;
    /**
     * Seconds left on the agree button. onTick decrements it once per tick and is the only code
     * that reads it.
     */
    private int countdown = 6;


    public NetworkProtocolPopup(Activity activity, String name, String content) {
        super(activity);
        this.activity = activity;
        setWidth((int) (ScreenUtils.getScreenWidth(activity) * 0.8));//宽
        setHeight((int) (ScreenUtils.getScreenHeight(activity) * 0.55));//高

        setBackgroundDrawable(new ColorDrawable(0));
        // With outside touch and focus both off, tapping outside does not close the popup, so the
        // two buttons are the way out.
        setOutsideTouchable(false);  // 设置不可触
        setFocusable(false);
        setAnimationStyle(R.style.pop_animation);

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_network_protocol, null, false);
        binding.tvProtocolTitle.setText(name);
        binding.btnDisagree.setOnClickListener(new View.OnClickListener() {//不同意
            @Override
            public void onClick(View v) {
                // System.exit(0) terminates the app process, not just the popup.
                System.exit(0);
            }
        });
        binding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams params = new RequestParams();
                // The request carries empty params. On success the popup closes. On error nothing
                // happens and the popup stays open, so agree can be tapped again.
                ApiClient.saveFirst(activity, params, new HttpObserver(new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        dismiss();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                }));
            }
        });

        // A null base URL is passed, and the wrapHtml page scales the content's images to the
        // viewport width.
        binding.webProtocolContent.loadDataWithBaseURL(null, wrapHtml(content), "text/html", "utf-8", null);

        // the agree button stays disabled until the countdown reaches zero
        io.reactivex.Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    // Subscription happens in the constructor, so the countdown starts when the
                    // popup is built, not when it is shown.
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Storing the Disposable lets onTick stop the timer once the countdown
                        // ends.
                        NetworkProtocolPopup.this.timerDisposable = d;
                        binding.btnAgree.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_tiemgrayish_25));
                        binding.btnAgree.setEnabled(false);


                    }

                    @Override
                    public void onNext(Long aLong) {
                        onTick(aLong);

                    }

                    // interval emits its first tick at once. With countdown 6, the label reads
                    // 同意(5s) at 0 s, then 4s, 3s and 2s, and 1s at 4 s. At 5 s the count hits 0,
                    // the timer is disposed, and the button turns into the enabled blue 同意.
                    public void onTick(Long aLong) {
                        countdown--;
                        if (countdown == 0) {
                            // Disposing stops further ticks, so countdown never drops below zero.
                            if (timerDisposable != null) {
                                timerDisposable.dispose();
                            }
                            binding.btnAgree.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_bule_25));
                            binding.btnAgree.setEnabled(true);
                            binding.btnAgree.setText("同意");


                        } else {
                            binding.btnAgree.setText("同意(" + countdown + "s)");

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // interval emits until disposed. These handlers only release the
                        // subscription if the stream ends some other way.
                        if (timerDisposable != null) {
                            timerDisposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (timerDisposable != null) {
                            timerDisposable.dispose();
                        }
                    }
                });

        setContentView(binding.getRoot());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //设置背景颜色变暗
        ScreenUtils.setBackgroundAlpha(activity, 0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ScreenUtils.setBackgroundAlpha(activity, 1.0f);
    }

    /**
     * Wraps the fragment in a page with a device-width viewport that blocks zooming. It also caps
     * img width at 100% so large images fit the popup.
     */
    private String wrapHtml(String html) {
        html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>" + html + "</body></html>";
        return html;
    }
}
