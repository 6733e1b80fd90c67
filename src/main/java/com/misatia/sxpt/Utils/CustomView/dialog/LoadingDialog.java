/*
 * Shows a loading dialog that plays the frame animation of its anim_img view from creation until
 * dismiss.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.misatia.sxpt.R;

public class LoadingDialog extends Dialog {

    private ImageView animImage;
    private AnimationDrawable animation;

    public LoadingDialog(Context context) {
        // MyDialogStyle supplies the dialog theme. Touches outside the window cannot close it.
        super(context, R.style.MyDialogStyle);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_anim_img);

        animImage = findViewById(R.id.anim_img);

        //播放加载动画
        animation = (AnimationDrawable) animImage.getDrawable();
        animation.start();
    }

    /**
     * 关闭时，停止播放
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // animation is still null if dismiss runs before onCreate, and this check skips stop() in
        // that case.
        if (animation != null) {
            animation.stop();
        }
    }

}
