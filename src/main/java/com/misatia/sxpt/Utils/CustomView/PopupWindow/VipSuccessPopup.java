/*
 * A fixed message popup shown after a VIP purchase succeeds, 70% of the screen wide, which dims
 * the activity while shown. It neither takes focus nor closes on outside taps, so its button is
 * the only close control this code gives it. The button dismisses the popup, sets result code 101
 * with an isOpen extra of true, and finishes the host activity. The overridden showAtLocation and
 * dismiss set the background alpha to 0.5 and back to 1.0.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.ScreenUtils;
import com.misatia.sxpt.binding.GiveawayBinding;

public class VipSuccessPopup extends PopupWindow {

    private final GiveawayBinding binding;
    private Activity activity;

    public VipSuccessPopup(final Activity activity, final boolean isWorld, int width) {
        super(activity);
        this.activity = activity;
        // The width is derived from the screen, not from the width argument. A 1080-pixel-wide
        // screen gives 756 pixels.
        setWidth((int) (ScreenUtils.getScreenWidth(activity) * 0.7));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With outside touches off and no focus, outside taps and the back key do not dismiss the
        // popup.
        setOutsideTouchable(false);
        setFocusable(false);
        setAnimationStyle(R.style.pop_animation);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_vip_successfully_opened, null, false);

        String sentence = "您已成为云帆\"VIP专享会员\"\n携手云帆，一路同行。";

        binding.giveawayText.setText(sentence);
        binding.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores full alpha before the activity finishes.
                dismiss();

                Intent intent = new Intent();
                intent.putExtra("isOpen", true);
                // The caller gets code 101 and isOpen=true in its onActivityResult after this
                // activity finishes.
                activity.setResult(101, intent);
                activity.finish();
            }
        });
        setContentView(binding.getRoot());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        ScreenUtils.setBackgroundAlpha(activity, 0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ScreenUtils.setBackgroundAlpha(activity, 1.0f);
    }

}
