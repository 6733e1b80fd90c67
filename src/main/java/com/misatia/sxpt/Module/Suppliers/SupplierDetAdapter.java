/*
 * Fills each item_supplierdet row with one supplier file entry: its file type name, a picture
 * loaded through GlideUtils from the file path, and an optional state icon. A single switch on the
 * audit status decides both whether the picture is loaded and which icon, if any, is shown.
 */
package com.misatia.sxpt.Module.Suppliers;

import android.content.Context;
import android.widget.ImageView;

import com.misatia.sxpt.Bean.SupplierBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 供应商详情Adapter
 */
public class SupplierDetAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<SupplierBean> {
    private Context context;

    /**
     * Uses item_supplierdet as the layout for all rows. The context is kept so convert can pass it
     * to the Glide image loads.
     */
    public SupplierDetAdapter(Context context, ArrayList<SupplierBean> Supplierdets) {
        super(context, R.layout.item_supplierdet, Supplierdets);
        this.context = context;
    }

    /**
     * Status "-1" hides the icon and loads no picture. Status "0" hides the icon but loads the
     * picture. Statuses "1" and "2" show the icon with the icon_add_s or icon_add_f background and
     * also load the picture. An unlisted status changes neither view, and a null status throws
     * NullPointerException from the string switch.
     */
    @Override
    protected void convert(ViewHolder holder, SupplierBean supplierBean, int position) {
        //名称
        holder.setText(R.id.tv_name, supplierBean.getFileTypeName());
        // 按审核状态显示状态图标和文件图片
        switch (supplierBean.getIsAuditPass()) {
            case "-1":
                holder.setVisible(R.id.iv_state, false);
                break;
            case "0":
                holder.setVisible(R.id.iv_state, false);
                GlideUtils.loadImage(context, supplierBean.getFilePath(), (ImageView) holder.getView(R.id.iv_pic));
                break;
            case "1":
                holder.setVisible(R.id.iv_state, true);
                holder.setBackgroundRes(R.id.iv_state, R.mipmap.icon_add_s);
                GlideUtils.loadImage(context, supplierBean.getFilePath(), (ImageView) holder.getView(R.id.iv_pic));
                break;
            case "2":
                holder.setVisible(R.id.iv_state, true);
                holder.setBackgroundRes(R.id.iv_state, R.mipmap.icon_add_f);
                GlideUtils.loadImage(context, supplierBean.getFilePath(), (ImageView) holder.getView(R.id.iv_pic));
                break;
        }
    }
}
