package com.misatia.sxpt.Module.Login;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Bean.CustomerPicBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.zhy.a.a.a_2;
import com.zhy.a.a.a.c;

import java.util.ArrayList;

public class CustomerPicAdapter extends a_2<CustomerPicBean> {

    private Context context;

    public CustomerPicAdapter(Context context, ArrayList<CustomerPicBean> listBeens) {
        super(context, R.layout.item_costomer_pic, listBeens);
        this.context = context;
    }

    @Override
    protected void a(c viewHolder, CustomerPicBean customerPicBean, int i) {

        if (!customerPicBean.getSetFlag().equals("003")) {
            SpannableStringBuilder value_builder = new SpannableStringBuilder(customerPicBean.getValue() + "");
            value_builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), value_builder.length() - 4, value_builder.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ((TextView) viewHolder.a(R.id.tv_name)).setText(value_builder);
        } else {
            viewHolder.a(R.id.tv_name, customerPicBean.getValue() + "");
        }
        if (!customerPicBean.getUrlPic().equals("")) {
            GlideUtils.loadImageFile(context, customerPicBean.getFilePic(), (ImageView) viewHolder.a(R.id.iv_pic));
            viewHolder.d(R.id.tv_name, ContextCompat.getColor(context, R.color.white));
            viewHolder.b(R.id.tv_name, ContextCompat.getColor(context, R.color.black_transparent50));
        } else {
            GlideUtils.loadImageResId(context, 11, (ImageView) viewHolder.a(R.id.iv_pic));
            viewHolder.a(R.id.iv_pic).setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_zhizhao));
            viewHolder.d(R.id.tv_name, ContextCompat.getColor(context, R.color.textblack));
            viewHolder.b(R.id.tv_name, ContextCompat.getColor(context, R.color.transparent));
        }

    }
}
