/*
 * Shows the about screen: a toolbar title, the installed version name, and four rows whose taps
 * open a web summary page, two in-app screens, or a legal page in an outside viewer. onCreate must
 * inflate the layout and bind views before TitleBar or showVersion touch toolbar and tvCode.
 */
package com.misatia.sxpt.Module.AboutUs;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.StoreMain.StoreWebActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.api.ApiClient;

public class AboutUsActivity extends BaseActivity {

    private TitleBar titleBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_code)
    TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "关于我们", "");
        setProgressDialog(titleBar);

        // A lookup failure in showVersion is only printed, leaving tvCode with its layout text;
        // the screen still opens.
        try {
            showVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads versionName of this app's own package through PackageManager; getPackageInfo throws
     * NameNotFoundException for an unknown package name, which propagates to onCreate.
     */
    private void showVersion() throws Exception{
        PackageManager pm = getPackageManager();
        PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
        String name = pi.versionName;//版本名字
        tvCode.setText("当前版本号: " + name);
    }

    /**
     * One handler serves all four rows; the switch picks the destination by the clicked view's id,
     * and any other id does nothing.
     */
    @OnClick({R.id.rl_synopsis, R.id.rl_hkmovie, R.id.rl_feedback, R.id.rl_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_synopsis:
                // Province and city ids are read from the application singleton at tap time,
                // giving summaryUrl followed by ?provinceId=<p>&cityId=<c>, which StoreWebActivity
                // receives as the url extra.
                String urlStr = ApiClient.summaryUrl+ "?provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2();
                Intent intent = new Intent(this, StoreWebActivity.class);
                intent.putExtra("url", urlStr);
                intent.putExtra("title", "关于云帆");
                startActivity(intent);
                break;
            case R.id.rl_hkmovie:
                startActivity(new Intent(this, HkmovieActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.rl_privacy:
                Uri uri = Uri.parse("https://www.portal.example/help?name=%E6%B3%95%E5%BE%8B%E5%A3%B0%E6%98%8E");
                // ACTION_VIEW hands the parsed address to whichever app handles it, outside this
                // activity.
                Intent intent1 = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent1);
                break;
        }
    }
}
