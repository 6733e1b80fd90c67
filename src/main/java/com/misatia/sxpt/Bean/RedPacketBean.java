/*
 * Holds one red packet's name, details, face value, limit value and usage flag as Strings, plus a
 * boolean selection flag. Accessors read and write fields unchanged. The id field is reached
 * through getRedPacketCodeId and setRedPacketCodeId, so code using the accessors calls it
 * redPacketCodeId while the public field is named id.
 */
package com.misatia.sxpt.Bean;

public class RedPacketBean {
    /**
     * id and isMeanwhileUse default to "", the other Strings default to null, and select defaults
     * to false.
     */
    public String id="";
    public String redPacketName;
    public String particulars;
    public String faceValue;
    public String isMeanwhileUse="";//0:可以 1:不可以 和红包码&优惠券同时使用
    public String limitFaceValue;
    public boolean select=false;

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getRedPacketName() {
        return redPacketName;
    }

    public void setRedPacketName(String redPacketName) {
        this.redPacketName = redPacketName;
    }

    public String getIsMeanwhileUse() {
        return isMeanwhileUse;
    }

    public void setIsMeanwhileUse(String isMeanwhileUse) {
        this.isMeanwhileUse = isMeanwhileUse;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getRedPacketCodeId() {
        return id;
    }

    public void setRedPacketCodeId(String redPacketCodeId) {
        this.id = redPacketCodeId;
    }

    public String getLimitFaceValue() {
        return limitFaceValue;
    }

    public void setLimitFaceValue(String limitFaceValue) {
        this.limitFaceValue = limitFaceValue;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }
}
