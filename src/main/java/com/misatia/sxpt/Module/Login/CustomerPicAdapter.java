/*
 * Binds CustomerPicBean items to item_costomer_pic rows in a RecyclerView. convert writes each
 * bean's value into tv_name, and colors the last four characters red unless the set flag is "003".
 * It then either loads the bean's file picture or shows the icon_zhizhao placeholder, switching
 * the label between white on translucent and dark on transparent to match.
 */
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class CustomerPicAdapter extends CommonAdapter<CustomerPicBean> {

    /**
     * Used in convert to resolve colors and drawables and for the Glide loads.
     */
    private Context context;

    public CustomerPicAdapter(Context context, ArrayList<CustomerPicBean> listBeens) {
        super(context, R.layout.item_costomer_pic, listBeens);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, CustomerPicBean customerPicBean, int i) {

        // equals is called on getSetFlag() itself, so a null flag throws NullPointerException.
        // Concatenating the value with "" turns a null value into the text "null".
        if (!customerPicBean.getSetFlag().equals("003")) {
            SpannableStringBuilder value_builder = new SpannableStringBuilder(customerPicBean.getValue() + "");
            // The span runs from length-4 to the end. For "Photo 1234" (length 10) it covers
            // indices 6 to 10, which is the digits. A value shorter than four characters gives a
            // negative start, and setSpan throws.
            value_builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), value_builder.length() - 4, value_builder.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ((TextView) viewHolder.getView(R.id.tv_name)).setText(value_builder);
        } else {
            viewHolder.setText(R.id.tv_name, customerPicBean.getValue() + "");
        }
        // Each branch sets the picture, the text color and the background, because a recycled
        // holder would otherwise keep the previous row's styling.
        if (!customerPicBean.getUrlPic().equals("")) {
            GlideUtils.loadImageFile(context, customerPicBean.getFilePic(), (ImageView) viewHolder.getView(R.id.iv_pic));
            viewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.white));
            viewHolder.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(context, R.color.black_transparent50));
        } else {
            GlideUtils.loadImageResId(context, 11, (ImageView) viewHolder.getView(R.id.iv_pic));
            viewHolder.getView(R.id.iv_pic).setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_zhizhao));
            viewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.textblack));
            viewHolder.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(context, R.color.transparent));
        }

    }
}
