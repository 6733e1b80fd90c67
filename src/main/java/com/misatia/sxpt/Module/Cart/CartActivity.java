/*
 * Shopping-cart screen that hosts a CartWebFragment in fragment_container and offers two bottom
 * popups that the fragment can request: gift selection and freight information. Both popups dim
 * the screen to half alpha. A shared DismissListener restores full alpha when either popup closes.
 * Destroying the activity sets the application's promo flag to "1".
 */
package com.misatia.sxpt.Module.Cart;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.Module.StoreMain.Cart.CartWeb.CartWebFragment;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.FreightPopupWindow;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.GiftPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class CartActivity extends BaseActivity {

    /**
     * Kept as fields so DismissListener can reach the most recently shown popup of each kind.
     */
    private GiftPopupWindow commodityPopup = null;
    private FreightPopupWindow infoPopup = null;
    public CartWebFragment webFragment;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    private FragmentManager fragmentManager;
    /**
     * Tag under which the cart fragment is added.
     */
    private final String fragmentTag = "cartActFrag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind so that llRoot is set before any popup uses it as an
        // anchor.
        initFragment(savedInstanceState);
    }

    public void initFragment(Bundle saveInstance) {
        // A null bundle means a fresh start. The fragment is created with the right menu on and
        // store mode off, then added.
        if (saveInstance == null) {
            fragmentManager = getSupportFragmentManager();
            webFragment = new CartWebFragment();
            webFragment.setShowRightMenu(true);
            webFragment.setStoreMode(false);
            addFragment();
        } else {
            // After recreation the FragmentManager has already restored the fragment. The loop
            // only recovers a reference to it, keeping the last CartWebFragment found, so none is
            // added twice.
            List<Fragment> list = getSupportFragmentManager().getFragments();
            for (Fragment f : list) {
                if (f instanceof CartWebFragment) {
                    webFragment = (CartWebFragment) f;
                }
            }

        }

    }

    /**
     * commitAllowingStateLoss lets the add proceed even if state was already saved, at the cost of
     * the transaction possibly being lost on restore.
     */
    public void addFragment() {
        fragmentManager.beginTransaction()
                .add(R.id.fragment_container, webFragment, fragmentTag)
                .commitAllowingStateLoss();
    }

    /**
     * 赠品选择弹出框
     */
    public void showCommodityPopup(ArrayList<CommodityBean> commodityList, String title, GiftPopupWindow.GiftsSelectedListener giftsSelectedListener) {
        // Each call builds a new popup and overwrites the field, so only the latest gift popup is
        // reachable.
        commodityPopup = new GiftPopupWindow(CartActivity.this, commodityList, title, giftsSelectedListener);
        commodityPopup.setAnimationStyle(R.style.popwin_anim_down_style);
        // The root view of llRoot serves as the window token anchor, with the popup at the bottom
        // edge.
        commodityPopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
        commodityPopup.setBackgroundAlpha(0.5f);//设置屏幕透明度
        // The listener is attached after showing; it resets background alpha when the popup
        // closes.
        commodityPopup.setOnDismissListener(new DismissListener());
    }

    /**
     * 运费说明弹出框
     */
    public void showInfoPopup(String content, String moreText, String freightText, final FreightPopupWindow.ConfirmListener confirmListener) {
        infoPopup = new FreightPopupWindow(CartActivity.this, content, moreText, freightText, confirmListener);
        infoPopup.setAnimationStyle(R.style.popwin_anim_down_style);
        infoPopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
        infoPopup.setBackgroundAlpha(0.5f);//设置屏幕透明度
        infoPopup.setOnDismissListener(new DismissListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including configuration changes.
        MyApplication.getInstance().setPromoFlag("1");
    }

    /**
     * Inner class so it can read the activity's popup fields.
     */
    class DismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Both popups are reset if present. This also covers a popup that is no longer
            // visible, which is harmless since it only sets alpha back to 1.0.
            if (commodityPopup != null)
                commodityPopup.setBackgroundAlpha(1.0f);
            if (infoPopup != null)
                infoPopup.setBackgroundAlpha(1.0f);
        }

    }

}
