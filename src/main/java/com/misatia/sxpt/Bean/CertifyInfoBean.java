/*
 * Holds one user's certify record as flat public fields: thirty-nine strings, userId among them,
 * and six int states. Each has a plain getter and setter that store or return the value unchanged.
 * Some fields share a prefix, such as shqyA, shqyC, shqyP, shqyS and shqyDetail, or dwszdA,
 * dwszdC, dwszdP and dwszdDetail, but the class neither links nor checks the members of a group.
 * All fields are String or int, so Java serialization can write an instance whole.
 */
package com.misatia.sxpt.Bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * renaming a field makes earlier serialized instances fail to read with InvalidClassException.
 */
public class CertifyInfoBean implements Serializable {


    /**
     * Fields are public, so code may skip the accessors and both routes reach the same storage;
     * string fields that were never set read as null.
     */
    public String spjyxkz;
    public String ypjyxkz;
    public String yyzz;
    public String zmdcky;
    public String gpszs;
    public String drlylqx;
    public String yljgzyxkz;
    public String sh;
    public String khmc;
    public String jyzh;
    public String khh;
    public String dwmc;
    public String fddbr;
    public String wtrsfz;
    public String shr;
    public String shrdh;
    public String wtrsjh;
    public String lxr;
    public String lxrdh;
    public String shqyA;
    public String dwszdA;
    public String dwszdC;
    public String dwszdP;
    public String shqyC;
    public String qyfzr;
    public String qyxz;
    public String sphzpxzhqt;
    public String wtcgr;
    public String fptt;
    public String fplx;
    public String streetName;
    public String managerName;
    public String townName;
    public String shqtAreaName;
    public String dwszdDetail;
    public String shqyDetail;
    public String userId;
    /**
     * The int state fields default to 0 and no accessor limits their range. Each one shares a name
     * with a string field, as yyzzState does with yyzz, but nothing here updates one when the
     * other changes.
     */
    public int yyzzState;
    public int ypjyxkzState;
    public int yljgzyxkzState;
    public int spjyxkzState;
    public int drlylqxState;
    public int gpszsState;

    /**
     * shqtAreaName is a field of its own, apart from the shqy-prefixed ones; writing it leaves
     * shqyA, shqyC, shqyP, shqyS and shqyDetail unchanged.
     */
    public String getShqtAreaName() {
        return shqtAreaName;
    }

    public void setShqtAreaName(String shqtAreaName) {
        this.shqtAreaName = shqtAreaName;
    }

    /**
     * Returns 0 both for a state set to 0 and for one never set, so this getter alone cannot tell
     * the two apart.
     */
    public int getYyzzState() {
        return yyzzState;
    }

    public void setYyzzState(int yyzzState) {
        this.yyzzState = yyzzState;
    }

    public int getYpjyxkzState() {
        return ypjyxkzState;
    }

    public void setYpjyxkzState(int ypjyxkzState) {
        this.ypjyxkzState = ypjyxkzState;
    }

    public int getGpszsState() {
        return gpszsState;
    }

    public void setGpszsState(int gpszsState) {
        this.gpszsState = gpszsState;
    }

    public int getDrlylqxState() {
        return drlylqxState;
    }

    public void setDrlylqxState(int drlylqxState) {
        this.drlylqxState = drlylqxState;
    }

    public int getSpjyxkzState() {
        return spjyxkzState;
    }

    public void setSpjyxkzState(int spjyxkzState) {
        this.spjyxkzState = spjyxkzState;
    }

    public int getYljgzyxkzState() {
        return yljgzyxkzState;
    }

    public void setYljgzyxkzState(int yljgzyxkzState) {
        this.yljgzyxkzState = yljgzyxkzState;
    }

    public String getShqyS() {
        return shqyS;
    }

    public void setShqyS(String shqyS) {
        this.shqyS = shqyS;
    }

    public String getShqyP() {
        return shqyP;
    }

    public void setShqyP(String shqyP) {
        this.shqyP = shqyP;
    }

    /**
     * Declared after their accessors; Java lets methods use a field declared further down, so this
     * order has no effect.
     */
    public String shqyS;
    public String shqyP;

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getQyfzr() {
        return qyfzr;
    }

    public void setQyfzr(String qyfzr) {
        this.qyfzr = qyfzr;
    }

    public String getShrdh() {
        return shrdh;
    }

    public void setShrdh(String shrdh) {
        this.shrdh = shrdh;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getSphzpxzhqt() {
        return sphzpxzhqt;
    }

    public void setSphzpxzhqt(String sphzpxzhqt) {
        this.sphzpxzhqt = sphzpxzhqt;
    }

    /**
     * userId is a plain String like the other text fields, and its setter does not reject null or
     * empty values.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLxrdh() {
        return lxrdh;
    }

    public void setLxrdh(String lxrdh) {
        this.lxrdh = lxrdh;
    }

    public String getShqyC() {
        return shqyC;
    }

    public void setShqyC(String shqyC) {
        this.shqyC = shqyC;
    }

    public String getDwszdC() {
        return dwszdC;
    }

    public void setDwszdC(String dwszdC) {
        this.dwszdC = dwszdC;
    }

    public String getFptt() {
        return fptt;
    }

    public void setFptt(String fptt) {
        this.fptt = fptt;
    }

    public String getWtcgr() {
        return wtcgr;
    }

    public void setWtcgr(String wtcgr) {
        this.wtcgr = wtcgr;
    }

    public String getDwszdDetail() {
        return dwszdDetail;
    }

    public void setDwszdDetail(String dwszdDetail) {
        this.dwszdDetail = dwszdDetail;
    }

    public String getFplx() {
        return fplx;
    }

    public void setFplx(String fplx) {
        this.fplx = fplx;
    }

    public String getYljgzyxkz() {
        return yljgzyxkz;
    }

    public void setYljgzyxkz(String yljgzyxkz) {
        this.yljgzyxkz = yljgzyxkz;
    }

    public String getSh() {
        return sh;
    }

    public void setSh(String sh) {
        this.sh = sh;
    }

    public String getKhmc() {
        return khmc;
    }

    public void setKhmc(String khmc) {
        this.khmc = khmc;
    }

    public String getJyzh() {
        return jyzh;
    }

    public void setJyzh(String jyzh) {
        this.jyzh = jyzh;
    }

    public String getWtrsfz() {
        return wtrsfz;
    }

    public void setWtrsfz(String wtrsfz) {
        this.wtrsfz = wtrsfz;
    }

    public String getShr() {
        return shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public String getShqyA() {
        return shqyA;
    }

    public void setShqyA(String shqyA) {
        this.shqyA = shqyA;
    }

    public String getDwszdA() {
        return dwszdA;
    }

    public void setDwszdA(String dwszdA) {
        this.dwszdA = dwszdA;
    }

    public String getDwszdP() {
        return dwszdP;
    }

    public void setDwszdP(String dwszdP) {
        this.dwszdP = dwszdP;
    }

    public String getFddbr() {
        return fddbr;
    }

    public void setFddbr(String fddbr) {
        this.fddbr = fddbr;
    }

    public String getQyxz() {
        return qyxz;
    }

    public void setQyxz(String qyxz) {
        this.qyxz = qyxz;
    }

    public String getShqyDetail() {
        return shqyDetail;
    }

    public void setShqyDetail(String shqyDetail) {
        this.shqyDetail = shqyDetail;
    }

    public String getDrlylqx() {
        return drlylqx;
    }

    public void setDrlylqx(String drlylqx) {
        this.drlylqx = drlylqx;
    }

    public String getKhh() {
        return khh;
    }

    public void setKhh(String khh) {
        this.khh = khh;
    }

    public String getSpjyxkz() {
        return spjyxkz;
    }

    public void setSpjyxkz(String spjyxkz) {
        this.spjyxkz = spjyxkz;
    }

    public String getYpjyxkz() {
        return ypjyxkz;
    }

    /**
     * Although the parameter is named encodeYpjyxkz, the setter stores it exactly as given,
     * without encoding or decoding; setYyzz, setGpszs and setZmdcky work the same way.
     */
    public void setYpjyxkz(String encodeYpjyxkz) {
        ypjyxkz = encodeYpjyxkz;
    }

    public String getYyzz() {
        return yyzz;
    }

    public void setYyzz(String encodeYyzz) {
        yyzz = encodeYyzz;
    }

    public String getGpszs() {
        return gpszs;
    }

    public void setGpszs(String encodeGpszs) {
        gpszs = encodeGpszs;
    }

    public String getZmdcky() {
        return zmdcky;
    }

    public void setZmdcky(String encodeZmdcky) {
        zmdcky = encodeZmdcky;
    }

    public String getWtrsjh() {
        return wtrsjh;
    }

    public void setWtrsjh(String wtrsjh) {
        this.wtrsjh = wtrsjh;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }
}
