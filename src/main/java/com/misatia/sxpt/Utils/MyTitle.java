/*
 * Provides a title bar view that, on construction, inflates view_title through data binding,
 * applies values from its XML attributes and adds the inflated root as its child. By default,
 * tapping the left image finishes the host Activity unless the attribute at index 10 is 0. The
 * set…OnClick methods replace a view's listener and pass that view to the caller's listener, and
 * the text setters update the bound views later.
 */
package com.misatia.sxpt.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.misatia.sxpt.R;
import com.misatia.sxpt.binding.TitleBarBinding;

public class MyTitle extends LinearLayout {

    /**
     * Assigned in the constructor; every setter below relies on it.
     */
    private TitleBarBinding binding;

    public MyTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs); // 直接在构造函数中初始化属性
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        // 按 R.styleable.MyTitle 中的属性下标读取
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitle);
        // Attributes are read by numeric position, so the indexes must match the order of the
        // MyTitle declare-styleable; reordering it swaps meanings. Missing colours fall back to
        // R.color.bule for the background and white for text.
        int myTitlebarBgColor = a.getColor(0, ContextCompat.getColor(context, R.color.bule));
        String titleTxt = a.getString(8);
        int titleTxtColor = a.getColor(9, ContextCompat.getColor(context, android.R.color.white));
        String leftBtnTxt = a.getString(2);
        int leftBtnTxtColor = a.getColor(3, ContextCompat.getColor(context, android.R.color.white));
        String rightBtnTxt = a.getString(6);
        int rightBtnTxtColor = a.getColor(7, ContextCompat.getColor(context, android.R.color.white));
        // Missing image attributes give resource id 0, which later hides that image.
        int rightImg = a.getResourceId(4, 0);
        int rightImg2 = a.getResourceId(5, 0);
        int leftImg = a.getResourceId(1, 0);
        // Defaults to 1, so the left image finishes the Activity unless the XML sets 0.
        int isFinish = a.getInt(10, 1);

        // Inflated without attaching, then added once by addView below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_title, this, false);
        binding.rootLayout.setBackgroundColor(myTitlebarBgColor);
        // A missing left text becomes "", while missing title and right texts are passed on as
        // null.
        binding.leftText.setText(leftBtnTxt == null ? "" : leftBtnTxt);
        binding.rightTitleText.setText(rightBtnTxt);
        binding.leftText.setTextColor(leftBtnTxtColor);
        binding.rightTitleText.setTextColor(rightBtnTxtColor);
        binding.titleText.setText(titleTxt);
        binding.titleText.setTextColor(titleTxtColor);
        binding.rightImage.setImageResource(rightImg);
        binding.rightImage2.setImageResource(rightImg2);
        binding.leftImage.setImageResource(leftImg);

        // 左侧按钮点击事件
        binding.leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the view's Context to be an Activity; a wrapped Context would
                // throw ClassCastException on tap.
                if (isFinish != 0) {
                    ((Activity) context).finish();
                }
            }
        });

        if (rightImg == 0) {
            binding.rightImage.setVisibility(GONE);
        }
        if (rightImg2 == 0) {
            binding.rightImage2.setVisibility(GONE);
        }
        addView(binding.getRoot());
        // Recycled only after every attribute has been read.
        a.recycle();
    }

    /**
     * Replaces the default finish behaviour with the given listener, which receives the left image
     * view.
     */
    public void setLeftOnClick(final OnClickListener listener){
        binding.leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(binding.leftImage);
            }
        });
    }

    public void setTitleOnClick(final OnClickListener listener){
        binding.titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(binding.titleText);
            }
        });
    }

    public void setRightOnClick(final OnClickListener listener){
        binding.rightImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(binding.rightImage);
            }
        });
    }
    public void setRightTextOnClick(final OnClickListener listener){
        binding.rightTitleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(binding.rightTitleText);
            }
        });
    }

    /**
     * Searches this layout, including the inflated title views.
     */
    public View findViewByIdCompat(@IdRes int id) {
        return findViewById(id);
    }

    public void setLeftTxt(String txt) {
        binding.leftText.setText(txt);
    }

    public void setRightTxt(String txt) {
        binding.rightTitleText.setText(txt);
    }

    public void setTitle(String txt) {
        binding.titleText.setText(txt);
    }
}
