/*
 * Binds each ShareBean to an item_share row, putting the mobile number, company name and audit
 * status text into its three text views. The list passed in is the one ShareActivity fills, so the
 * rows follow its contents.
 */
package com.misatia.sxpt.Module.Share;

import android.content.Context;

import com.misatia.sxpt.Bean.ShareBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 类描述：邀请记录adapter
 */
public class ShareRecordAdapter extends CommonAdapter<ShareBean> {
	private Context context;
	
	public ShareRecordAdapter(Context context, ArrayList<ShareBean> datas) {
		super(context, R.layout.item_share, datas);
		this.context = context;
	}
	
	@Override
	protected void convert(ViewHolder holder, ShareBean data, int position) {
		holder.setText(R.id.tv_phone, data.getMobile());
		holder.setText(R.id.tv_name, data.getCompanyName());
		holder.setText(R.id.tv_state, data.getAuditStatusStr());
	}
}
