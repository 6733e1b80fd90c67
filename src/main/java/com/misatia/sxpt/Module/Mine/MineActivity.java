/*
 * Hosts a MineFragment in the fragment container and can show a share popup. onCreate binds the
 * views, then initFragment either adds a new fragment on first creation or, after a state restore,
 * finds the fragment that was restored with the activity. showSharePopup dims the window, and
 * DismissListener brings the alpha back to full when the popup closes.
 */
package com.misatia.sxpt.Module.Mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.StoreMain.Mine.MineFragment;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.SharePopup;

import java.util.List;

/**
 * 功能：  个人中心
 */
public class MineActivity extends BaseActivity {

    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Fragment 管理对象
     */
    private FragmentManager fragmentManager;


    public MineFragment mineFragment;

    /**
     * The tag under which addFragment registers the fragment in the container.
     */
    private final String fragmentTag = "mineHFrag";


    private SharePopup sharePopup = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);
        initFragment(savedInstanceState);
    }

    /**
     * 新建 MineFragment，或在恢复状态时取回已有的 MineFragment
     */
    public void initFragment(Bundle savedInstanceState) {

        // On a restore the fragment manager re-adds its fragments itself, so adding another one
        // here would put two fragments in the container.
        if (savedInstanceState == null) {

            // fragmentManager is assigned only in this branch, so addFragment works only after
            // initFragment has run with a null bundle.
            fragmentManager = getSupportFragmentManager();
            mineFragment = new MineFragment();
            mineFragment.setIsStore(false);
            addFragment();

        } else {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // If several MineFragment instances are found, the last one wins; if none is found,
            // mineFragment stays null.
            for (Fragment fragment : fragments) {
                if (fragment instanceof MineFragment) {
                    mineFragment = (MineFragment) fragment;
                }
            }
        }
    }

    /**
     * 添加Fragment
     */
    public void addFragment() {
        fragmentManager.beginTransaction().add(R.id.fragment_container, mineFragment, fragmentTag).commitAllowingStateLoss();
    }


    /**
     * 分享弹窗
     */
    public void showSharePopup() {
        // The popup is built on the first call and reused on every later call.
        if (null == sharePopup) {
            sharePopup = new SharePopup(MineActivity.this, "现在注册示例商城 享多种优惠", "多种优惠券等你来领", "http://app.example/api_app/app-share/index.html", "");
        }
        // Anchored to the window's root view and shown at the bottom of the screen.
        sharePopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
        sharePopup.setWindowAlpha(0.5f);
        // A new listener is set on every show and replaces the previous one.
        sharePopup.setOnDismissListener(new DismissListener());
    }

    class DismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Restores full brightness after the popup is dismissed.
            if (null != sharePopup) {
                sharePopup.setWindowAlpha(1f);
            }
        }
    }

}
