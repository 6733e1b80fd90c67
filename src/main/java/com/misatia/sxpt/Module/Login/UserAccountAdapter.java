package com.misatia.sxpt.Module.Login;

import android.content.Context;

import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.R;
import com.zhy.a.a.a_2;
import com.zhy.a.a.a.c;

import java.util.List;

public class UserAccountAdapter extends a_2<UserBean> {

    private Context context;

    public UserAccountAdapter(Context context, List<UserBean> listBeens) {
        super(context, R.layout.item_account, listBeens);
        this.context = context;
    }

    @Override
    protected void a(c viewHolder, UserBean userBean, int position) {

        viewHolder.a(R.id.tv_name, userBean.getCompanyName());
        if (userBean.isSelect()) {
            viewHolder.a(R.id.iv_select, true);
        } else {
            viewHolder.a(R.id.iv_select, false);
        }

    }
}
