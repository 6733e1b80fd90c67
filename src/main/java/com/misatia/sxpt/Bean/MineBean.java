/*
 * Maps a menu entry's numeric id to a text label and a mipmap drawable resource. getName and
 * getPic switch on id and overwrite the stored name or pic for ids 0 to 11. As a result, setName
 * and setPic only take effect for other ids.
 */
package com.misatia.sxpt.Bean;

import com.misatia.sxpt.R;

public class MineBean {

    /**
     * id chooses the label and the icon; pic holds an Android resource id taken from R.mipmap.
     */
    public int id, pic;

    public String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // Writes the chosen label into the name field as a side effect. An id outside 0 to 11
        // matches no case and returns whatever setName stored, or null if nothing was set.
        switch (id) {
            case 0:
                name = "我的财富";
                break;
            case 1:
                name = "我的红包";
                break;
            case 2:
                name = "优惠券";
                break;
            case 3:
                name = "企业认证";
                break;
            case 4:
                name = "首营资料";
                break;
            case 5:
                name = "分享";
                break;
            case 6:
                name = "签到";
                break;
            case 7:
                name = "购买记录";
                break;
            case 8:
                name = "我的关注";
                break;
            case 9:
                name = "平台公告";
                break;
            case 10:
                name = "联系客服";
                break;
            case 11:
                name = "关于我们";
                break;
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        // Uses the same id order as getName, so each id pairs a label with an icon. An unmatched
        // id returns the stored pic, which is 0 if it was never set.
        switch (id) {
            case 0:
                pic = R.mipmap.caifu;
                break;
            case 1:
                pic = R.mipmap.redbag;
                break;
            case 2:
                pic = R.mipmap.coupon;
                break;
            case 3:
                pic = R.mipmap.certification;
                break;
            case 4:
                pic = R.mipmap.vip;
                break;
            case 5:
                pic = R.mipmap.gift;
                break;
            case 6:
                pic = R.mipmap.calendar;
                break;
            case 7:
                pic = R.mipmap.foot;
                break;
            case 8:
                pic = R.mipmap.attention;
                break;
            case 9:
                pic = R.mipmap.table;
                break;
            case 10:
                pic = R.mipmap.contact;
                break;
            case 11:
                pic = R.mipmap.about;
                break;
        }
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
