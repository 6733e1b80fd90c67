/*
 * Binds UserBean items to item_account rows, showing the company name and an iv_select mark on the
 * selected account.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Context;

import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class UserAccountAdapter extends CommonAdapter<UserBean> {

    private Context context;

    public UserAccountAdapter(Context context, List<UserBean> listBeens) {
        super(context, R.layout.item_account, listBeens);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, UserBean userBean, int position) {

        viewHolder.setText(R.id.tv_name, userBean.getCompanyName());
        // Visibility is set both ways so that a recycled row loses an earlier row's mark.
        if (userBean.isSelect()) {
            viewHolder.setVisible(R.id.iv_select, true);
        } else {
            viewHolder.setVisible(R.id.iv_select, false);
        }

    }
}
