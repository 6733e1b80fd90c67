/*
 * Fills one item_system row for each MessageBean with the title, the formatted record time, the
 * content, an unread marker and an icon chosen by message type. convert first maps the type codes
 * "1", "2" and "3" to 0, 1 and 2, then loads the matching drawable into iv_pic.
 */
package com.misatia.sxpt.Module.Message;

import android.content.Context;
import android.widget.ImageView;

import com.misatia.sxpt.Bean.MessageBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class MessageAdapter extends CommonAdapter<MessageBean> {

    private Context context;

    /**
     * The list is kept by the base adapter, so changes made to it by the caller appear after a
     * notify.
     */
    public MessageAdapter(Context context, ArrayList<MessageBean> messages) {
        super(context, R.layout.item_system, messages);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, MessageBean message, int position) {
        holder.setText(R.id.tv_title, message.getMessageTitle());
        holder.setText(R.id.tv_time, DateUtils.formatDate(message.getRecordTime()));
        holder.setText(R.id.tv_content, message.getMessageContent());
        // Only the exact value "0" shows the unread marker; any other value, including "1", hides
        // it.
        if (message.getIsRead().equals("0")) {//0未读，1已读
            holder.setVisible(R.id.iv_read, true);
        } else {
            holder.setVisible(R.id.iv_read, false);
        }
        int type = 0;// 消息类型 1-订单信息  2-物流信息  3-系统通知
        switch (message.getMessageType()) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
            // An unknown type becomes -1, which matches no case below, so no icon is loaded for
            // that row.
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                GlideUtils.loadImageResId(context, R.mipmap.message_order, (ImageView) holder.getView(R.id.iv_pic));
                break;
            case 1:
                GlideUtils.loadImageResId(context, R.mipmap.message_logistics, (ImageView) holder.getView(R.id.iv_pic));
                break;
            case 2:
                GlideUtils.loadImageResId(context, R.mipmap.message_system, (ImageView) holder.getView(R.id.iv_pic));
                break;
        }
    }
}
