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

    private TitleBarBinding binding;

    public MyTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs); // 直接在构造函数中初始化属性
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        // 按 R.styleable.MyTitle 中的属性下标读取
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitle);
        int myTitlebarBgColor = a.getColor(0, ContextCompat.getColor(context, R.color.bule));
        String titleTxt = a.getString(8);
        int titleTxtColor = a.getColor(9, ContextCompat.getColor(context, android.R.color.white));
        String leftBtnTxt = a.getString(2);
        int leftBtnTxtColor = a.getColor(3, ContextCompat.getColor(context, android.R.color.white));
        String rightBtnTxt = a.getString(6);
        int rightBtnTxtColor = a.getColor(7, ContextCompat.getColor(context, android.R.color.white));
        int rightImg = a.getResourceId(4, 0);
        int rightImg2 = a.getResourceId(5, 0);
        int leftImg = a.getResourceId(1, 0);
        int isFinish = a.getInt(10, 1);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_title, this, false);
        binding.layoutTitle.setBackgroundColor(myTitlebarBgColor);
        binding.tvLeft.setText(leftBtnTxt == null ? "" : leftBtnTxt);
        binding.tvRight.setText(rightBtnTxt);
        binding.tvLeft.setTextColor(leftBtnTxtColor);
        binding.tvRight.setTextColor(rightBtnTxtColor);
        binding.tvTitle.setText(titleTxt);
        binding.tvTitle.setTextColor(titleTxtColor);
        binding.ivRight.setImageResource(rightImg);
        binding.ivRight2.setImageResource(rightImg2);
        binding.ivLeft.setImageResource(leftImg);

        // 左侧按钮点击事件
        binding.ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        if (rightImg == 0) {
            binding.ivRight.setVisibility(GONE);
        }
        if (rightImg2 == 0) {
            binding.ivRight2.setVisibility(GONE);
        }
        addView(binding.getRoot());
        a.recycle();
    }

    public void setLeftOnClick(final OnClickListener listener){
        binding.ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(binding.ivLeft);
            }
        });
    }

    public void setTitleOnClick(final OnClickListener listener){
        binding.tvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(binding.tvTitle);
            }
        });
    }

    public void setRightOnClick(final OnClickListener listener){
        binding.ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(binding.ivRight);
            }
        });
    }
    public void setRightTextOnClick(final OnClickListener listener){
        binding.tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(binding.tvRight);
            }
        });
    }

    public View findViewByIdCompat(@IdRes int id) {
        return findViewById(id);
    }

    public void setLeftTxt(String txt) {
        binding.tvLeft.setText(txt);
    }

    public void setRightTxt(String txt) {
        binding.tvRight.setText(txt);
    }

    public void setTitle(String txt) {
        binding.tvTitle.setText(txt);
    }
}
