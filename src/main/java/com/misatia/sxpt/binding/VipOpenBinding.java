/*
 * Wraps a membership purchase layout in typed view fields: a title bar, avatar, name and status,
 * price texts, two payment options each with an icon and a selection image, an open button, amount
 * and protocol text. The static map assigns 25 ids to slots 1 to 25. The constructor fills a
 * 26-slot array with mapBindings and casts each slot into a field whose name does not always
 * follow the id. It then marks the binding dirty, and the overrides only manage that flag.
 */
package com.misatia.sxpt.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.misatia.sxpt.R;

public class VipOpenBinding extends ViewDataBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();

        // Field names differ from several ids: for example slot 6 (tv1) becomes tvLabelOne, slot 2
        // (view1) becomes viewOne and slot 9 (viewBg) becomes viewBackground.
        viewsWithIds.put(R.id.myTitle, 1);
        viewsWithIds.put(R.id.view1, 2);
        viewsWithIds.put(R.id.imgAvatar, 3);
        viewsWithIds.put(R.id.tvName, 4);
        viewsWithIds.put(R.id.tvStatus, 5);
        viewsWithIds.put(R.id.tv1, 6);
        viewsWithIds.put(R.id.viewLeft, 7);
        viewsWithIds.put(R.id.viewRight, 8);
        viewsWithIds.put(R.id.viewBg, 9);
        viewsWithIds.put(R.id.imgOpenVipIcon, 10);
        viewsWithIds.put(R.id.tvPositioning2, 11);
        viewsWithIds.put(R.id.tv3, 12);
        viewsWithIds.put(R.id.tvMoney, 13);
        viewsWithIds.put(R.id.tvBeforeDiscountMoney, 14);
        viewsWithIds.put(R.id.tvPositioning3, 15);
        viewsWithIds.put(R.id.view2, 16);
        viewsWithIds.put(R.id.tv2, 17);
        viewsWithIds.put(R.id.imgAliPay, 18);
        // Slots 18 to 21 are the two payment icons and their selection images, read in the
        // constructor by these numbers.
        viewsWithIds.put(R.id.imgIsAliPay, 19);
        viewsWithIds.put(R.id.imgWeChat, 20);
        viewsWithIds.put(R.id.imgIsWeCat, 21);
        viewsWithIds.put(R.id.view3, 22);
        viewsWithIds.put(R.id.tvOpen, 23);
        viewsWithIds.put(R.id.tvAmount, 24);
        viewsWithIds.put(R.id.tvProtocol, 25);
    }

    // views
    @NonNull
    public final android.widget.ImageView imgAliPay;
    @NonNull
    public final android.widget.ImageView imgAvatar;
    @NonNull
    public final android.widget.ImageView imgIsAliPay;
    /**
     * Filled from slot 21, the id registered as imgIsWeCat in the map above.
     */
    @NonNull
    public final android.widget.ImageView imgIsWeChat;
    @NonNull
    public final android.widget.ImageView imgOpenVipIcon;
    @NonNull
    public final android.widget.ImageView imgWeChat;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.misatia.sxpt.Utils.MyTitle myTitle;
    @NonNull
    public final android.widget.TextView tvLabelOne;
    @NonNull
    public final android.widget.TextView tvLabelTwo;
    @NonNull
    public final android.widget.TextView tvLabelThree;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvBeforeDiscountMoney;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOpen;
    @NonNull
    public final android.widget.TextView tvPositioningTwo;
    @NonNull
    public final android.widget.TextView tvPositioningThree;
    @NonNull
    public final android.widget.TextView tvProtocol;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.view.View viewOne;
    @NonNull
    public final android.view.View viewTwo;
    @NonNull
    public final android.view.View viewThree;
    @NonNull
    public final android.view.View viewBackground;
    /**
     * guidelineLeft and guidelineRight come from slots 7 and 8, the ids viewLeft and viewRight, so
     * those views must be Guidelines in the layout.
     */
    @NonNull
    public final android.support.constraint.Guideline guidelineLeft;
    @NonNull
    public final android.support.constraint.Guideline guidelineRight;

    private long dirtyFlags = -1;

    public VipOpenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 26 slots: the 25 mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, includedLayouts, viewsWithIds);
        this.imgAliPay = (android.widget.ImageView) bindings[18];
        this.imgAvatar = (android.widget.ImageView) bindings[3];
        this.imgIsAliPay = (android.widget.ImageView) bindings[19];
        this.imgIsWeChat = (android.widget.ImageView) bindings[21];
        this.imgOpenVipIcon = (android.widget.ImageView) bindings[10];
        this.imgWeChat = (android.widget.ImageView) bindings[20];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which frees it for setRootTag to store this binding.
        this.rootLayout.setTag(null);
        this.myTitle = (com.misatia.sxpt.Utils.MyTitle) bindings[1];
        // tvLabelOne, tvLabelTwo and tvLabelThree read slots 6, 17 and 12, the ids tv1, tv2 and
        // tv3.
        this.tvLabelOne = (android.widget.TextView) bindings[6];
        this.tvLabelTwo = (android.widget.TextView) bindings[17];
        this.tvLabelThree = (android.widget.TextView) bindings[12];
        this.tvAmount = (android.widget.TextView) bindings[24];
        this.tvBeforeDiscountMoney = (android.widget.TextView) bindings[14];
        this.tvMoney = (android.widget.TextView) bindings[13];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvOpen = (android.widget.TextView) bindings[23];
        this.tvPositioningTwo = (android.widget.TextView) bindings[11];
        this.tvPositioningThree = (android.widget.TextView) bindings[15];
        this.tvProtocol = (android.widget.TextView) bindings[25];
        this.tvStatus = (android.widget.TextView) bindings[5];
        this.viewOne = (android.view.View) bindings[2];
        this.viewTwo = (android.view.View) bindings[16];
        this.viewThree = (android.view.View) bindings[22];
        this.viewBackground = (android.view.View) bindings[9];
        this.guidelineLeft = (android.support.constraint.Guideline) bindings[7];
        this.guidelineRight = (android.support.constraint.Guideline) bindings[8];
        // Every field is assigned before the binding is attached to the root and a rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flag under the lock; no field is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }
}
