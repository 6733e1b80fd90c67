/*
 * Serializable record of registration data. It holds many String fields named by short codes, most
 * documented inline, plus two WriteBean lists and one CustomerPicBean list. Accessors only read
 * and assign. Every String field starts non-null, mostly as "", with zmdcky preset to "1" and fplx
 * to "2", so a new instance reads as a blank form with those two choices already made. The three
 * lists start empty for each instance, and their setters replace the list reference rather than
 * copying it.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RegisterBean implements Serializable {
    public String userId="";//	用户id
    public String dwmc="";//	单位名称
    /**
     * qyxz starts as "", which is neither "100" nor "200", so an unset value can be told apart
     * from both listed options.
     */
    public String qyxz="";//	企业性质 100:本地 200：外地
    public String dwszdP="";//	单位所在地省
    public String dwszdC="";//	单位所在地市
    public String dwszdA="";//	单位所在地区
    /**
     * dwsAddress sits beside dwszdDetail, and the two are stored independently. Nothing here
     * builds either one from the dwszdP, dwszdC and dwszdA parts.
     */
    public String dwsAddress="";
    public String dwszdDetail="";//	单位所在地详细地址
    public String fddbr="";//	法定代表人
    public String qyfzr="";//	企业负责人
    public String lxr="";//	联系人
    public String lxrdh="";//	联系人电话
    public String wtcgr="";//	委托采购人
    public String wtrsjh="";//	委托人手机号码
    public String wtrsfz="";//	委托人身份证号
    /**
     * zmdcky defaults to "1", the first listed option, so an untouched instance reads as that
     * choice rather than an empty value.
     */
    public String zmdcky="1";//	在贸电城开有 1:社保 2：公积金
    public String shr="";//	收货人
    public String shrdh="";//	收货人电话
    public String shqyP="";//	收货区域省
    public String shqyC="";//	收货区域市
    public String shqyA="";//	收货区域区
    public String shqyDetail="";//	收货区域详细地址
    public String fptt="";//	发票抬头
    /**
     * fplx defaults to "2", so an untouched instance carries the second listed invoice type rather
     * than "".
     */
    public String fplx="2";//	发票类型(操作符：1：普通电子普 2：增值税普票)
    public String khmc="";//	开户名称
    public String sh="";//	税号
    public String khh="";//	开户行
    public String jyzh="";//	经营账号
    public String drlylqx="";//	电子票据录用期限
    public String spjyxkz="";//	食品经营许可证
    public String yljgzyxkz="";//	医疗机构执业许可证
    public String yyzz="";//	营业执照
    public String ypjyxkz="";//	药品经营许可证
    public String gpszs="";//	GSP证书
    /**
     * Each list is created per instance, so two RegisterBean objects do not start out sharing a
     * list. getGoodTypelist returns that same list, so additions made through the getter change
     * this object.
     */
    public ArrayList<WriteBean> goodTypelist = new ArrayList<>();//	商品类型
    /**
     * freezedTypelist holds the same element type as goodTypelist but is a separate list, and
     * nothing here moves entries between them.
     */
    public ArrayList<WriteBean> freezedTypelist = new ArrayList<>();
    public ArrayList<CustomerPicBean> customerPiclist = new ArrayList<>();

    /**
     * dwszdS and shqyS each have a matching Name field. All four start as "" and are set
     * independently, so a value and its name can disagree if only one is updated.
     */
    public String dwszdS="";
    public String dwszdSName="";
    public String shqyS="";
    public String shqySName="";

    public String getShqySName() {
        return shqySName;
    }

    public void setShqySName(String shqySName) {
        this.shqySName = shqySName;
    }

    public String getDwszdS() {
        return dwszdS;
    }

    public void setDwszdS(String dwszdS) {
        this.dwszdS = dwszdS;
    }

    public String getDwszdSName() {
        return dwszdSName;
    }

    public void setDwszdSName(String dwszdSName) {
        this.dwszdSName = dwszdSName;
    }

    public String getShqyS() {
        return shqyS;
    }

    public void setShqyS(String shqyS) {
        this.shqyS = shqyS;
    }

    /**
     * getCustomerPiclist returns the live list, not a copy, so adding entries through it changes
     * this bean directly. Serializing the bean also serializes these lists, which fails with
     * NotSerializableException if any CustomerPicBean or WriteBean element is not serializable.
     */
    public ArrayList<CustomerPicBean> getCustomerPiclist() {
        return customerPiclist;
    }

    public void setCustomerPiclist(ArrayList<CustomerPicBean> customerPiclist) {
        this.customerPiclist = customerPiclist;
    }

    public ArrayList<WriteBean> getFreezedTypelist() {
        return freezedTypelist;
    }

    public void setFreezedTypelist(ArrayList<WriteBean> freezedTypelist) {
        this.freezedTypelist = freezedTypelist;
    }

    public String getDwsAddress() {
        return dwsAddress;
    }

    public void setDwsAddress(String dwsAddress) {
        this.dwsAddress = dwsAddress;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getQyxz() {
        return qyxz;
    }

    public void setQyxz(String qyxz) {
        this.qyxz = qyxz;
    }

    public String getDwszdP() {
        return dwszdP;
    }

    public void setDwszdP(String dwszdP) {
        this.dwszdP = dwszdP;
    }

    public String getDwszdC() {
        return dwszdC;
    }

    public void setDwszdC(String dwszdC) {
        this.dwszdC = dwszdC;
    }

    public String getDwszdA() {
        return dwszdA;
    }

    public void setDwszdA(String dwszdA) {
        this.dwszdA = dwszdA;
    }

    public String getDwszdDetail() {
        return dwszdDetail;
    }

    public void setDwszdDetail(String dwszdDetail) {
        this.dwszdDetail = dwszdDetail;
    }

    public String getFddbr() {
        return fddbr;
    }

    public void setFddbr(String fddbr) {
        this.fddbr = fddbr;
    }

    public String getQyfzr() {
        return qyfzr;
    }

    public void setQyfzr(String qyfzr) {
        this.qyfzr = qyfzr;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxrdh() {
        return lxrdh;
    }

    public void setLxrdh(String lxrdh) {
        this.lxrdh = lxrdh;
    }

    public String getWtcgr() {
        return wtcgr;
    }

    public void setWtcgr(String wtcgr) {
        this.wtcgr = wtcgr;
    }

    public String getWtrsjh() {
        return wtrsjh;
    }

    public void setWtrsjh(String wtrsjh) {
        this.wtrsjh = wtrsjh;
    }

    public String getWtrsfz() {
        return wtrsfz;
    }

    public void setWtrsfz(String wtrsfz) {
        this.wtrsfz = wtrsfz;
    }

    public String getZmdcky() {
        return zmdcky;
    }

    public void setZmdcky(String zmdcky) {
        this.zmdcky = zmdcky;
    }

    public String getShr() {
        return shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public String getShrdh() {
        return shrdh;
    }

    public void setShrdh(String shrdh) {
        this.shrdh = shrdh;
    }

    public String getShqyP() {
        return shqyP;
    }

    public void setShqyP(String shqyP) {
        this.shqyP = shqyP;
    }

    public String getShqyC() {
        return shqyC;
    }

    public void setShqyC(String shqyC) {
        this.shqyC = shqyC;
    }

    public String getShqyA() {
        return shqyA;
    }

    public void setShqyA(String shqyA) {
        this.shqyA = shqyA;
    }

    public String getShqyDetail() {
        return shqyDetail;
    }

    public void setShqyDetail(String shqyDetail) {
        this.shqyDetail = shqyDetail;
    }

    public String getFptt() {
        return fptt;
    }

    public void setFptt(String fptt) {
        this.fptt = fptt;
    }

    public String getFplx() {
        return fplx;
    }

    public void setFplx(String fplx) {
        this.fplx = fplx;
    }

    public String getKhmc() {
        return khmc;
    }

    public void setKhmc(String khmc) {
        this.khmc = khmc;
    }

    public String getSh() {
        return sh;
    }

    public void setSh(String sh) {
        this.sh = sh;
    }

    public String getKhh() {
        return khh;
    }

    public void setKhh(String khh) {
        this.khh = khh;
    }

    public String getJyzh() {
        return jyzh;
    }

    public void setJyzh(String jyzh) {
        this.jyzh = jyzh;
    }

    public String getDrlylqx() {
        return drlylqx;
    }

    public void setDrlylqx(String drlylqx) {
        this.drlylqx = drlylqx;
    }

    public String getSpjyxkz() {
        return spjyxkz;
    }

    public void setSpjyxkz(String spjyxkz) {
        this.spjyxkz = spjyxkz;
    }

    public String getYljgzyxkz() {
        return yljgzyxkz;
    }

    public void setYljgzyxkz(String yljgzyxkz) {
        this.yljgzyxkz = yljgzyxkz;
    }

    public String getYyzz() {
        return yyzz;
    }

    public void setYyzz(String yyzz) {
        this.yyzz = yyzz;
    }

    public String getYpjyxkz() {
        return ypjyxkz;
    }

    public void setYpjyxkz(String ypjyxkz) {
        this.ypjyxkz = ypjyxkz;
    }

    public String getGpszs() {
        return gpszs;
    }

    public void setGpszs(String gpszs) {
        this.gpszs = gpszs;
    }

    public ArrayList<WriteBean> getGoodTypelist() {
        return goodTypelist;
    }

    /**
     * setGoodTypelist stores the given reference as it is. Passing null replaces the empty
     * default, and later getGoodTypelist calls then return null.
     */
    public void setGoodTypelist(ArrayList<WriteBean> goodTypelist) {
        this.goodTypelist = goodTypelist;
    }
}
