/*
 * Shows a three-page guide after the first launch. A two-dot indicator appears on the first two
 * pages and a go button on the last. initPages inflates the pages and hands them to
 * GuidePagerAdapter, and a page listener switches the indicator and button as the pager moves.
 * Tapping go starts MainActivity when checkLogin passes and finishes this screen either way. The
 * screen also reports registration and asks for location permission, whose result does not change
 * the flow.
 */
package com.misatia.sxpt.Module.Launch;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.Home.MainActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.PushReporter;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
    @Bind(R.id.in_viewpager)
    ViewPager mIn_vp;
    @Bind(R.id.tv_go)
    TextView tvGo;
    @Bind(R.id.iv_design_one)
    ImageView ivDesignOne;
    @Bind(R.id.iv_design_two)
    ImageView ivDesignTwo;
    @Bind(R.id.ll_design)
    LinearLayout llDesign;

    /**
     * Filled once in initPages; the adapter reads this same list, so list order is page order.
     */
    private ArrayList<View> pageViews;
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, //
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initPages();

    }

    public void initPages() {
        pageViews = new ArrayList<View>();

        getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(this);
        View page1 = inflater.inflate(R.layout.we_indicator1, null);
        View page2 = inflater.inflate(R.layout.we_indicator2, null);
        View page3 = inflater.inflate(R.layout.we_indicator3, null);
        pageViews.add(page1);
        pageViews.add(page2);
        pageViews.add(page3);

        GuidePagerAdapter GuidePagerAdapter = new GuidePagerAdapter(pageViews);
        mIn_vp.setAdapter(GuidePagerAdapter);

        mIn_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // While dragging, i is the leftmost visible page, so a drag from page 1 toward
                // page 2 keeps reporting 1 until page 2 takes over.
                currentPage = i;
                switch (currentPage) {
                    case 0:
                        ivDesignOne.setBackground(ContextCompat.getDrawable(WelcomeActivity.this, R.drawable.design_blue));
                        ivDesignTwo.setBackground(ContextCompat.getDrawable(WelcomeActivity.this, R.drawable.design_gray_small));
                        llDesign.setVisibility(View.VISIBLE);
                        tvGo.setVisibility(View.GONE);
                        break;
                    case 1:
                        ivDesignOne.setBackground(ContextCompat.getDrawable(WelcomeActivity.this, R.drawable.design_gray_small));
                        ivDesignTwo.setBackground(ContextCompat.getDrawable(WelcomeActivity.this, R.drawable.design_blue));
                        llDesign.setVisibility(View.VISIBLE);
                        tvGo.setVisibility(View.GONE);
                        break;
                    case 2:
                        // Last page: both dots are hidden and only the go button shows.
                        llDesign.setVisibility(View.GONE);
                        tvGo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Shows go as soon as page 2 is selected, before its scroll has settled.
                currentPage = i;
                if (i == 2)
                    tvGo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() runs whether or not MainActivity starts, so the guide leaves the back
                // stack.
                if (MyApplication.getInstance().checkLogin(WelcomeActivity.this)) {
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        PushReporter.reportRegistration(this);

        //申请定位权限
        requestLocationPermissions();
    }

    //申请定位权限
    public void requestLocationPermissions() {
        String permissions[] = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        // Empty callbacks: granting or denying location access does not change the guide.
        PermissionHelper helper = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {
            }
        });

        helper.requestPermissions(permissions);
    }

    //适配
    public class GuidePagerAdapter extends PagerAdapter {
        private List<View> views;

        public GuidePagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            // The view itself serves as the page key, and isViewFromObject matches it by identity.
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in the list and is added again when the page
            // returns.
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == (arg1);
        }
    }
}
