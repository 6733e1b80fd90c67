/*
 * Holds one entry with a Level, an Id, a ProvinceId, a ParentID and a ProvineName, plus a
 * selection flag, all as public fields with getters and setters.
 */
package com.misatia.sxpt.Bean;

public class ScaAddresBean {
    /**
     * Starts false. It is read by isSelete() and written by setIsSelete; the two accessor names do
     * not share the same stem.
     */
    public boolean isSelete = false;


    public boolean isSelete() {
        return isSelete;
    }

    public void setIsSelete(boolean isSelete) {
        this.isSelete = isSelete;
    }

    /**
     * The int fields default to 0 and ProvineName defaults to null until set. The capitalised
     * field names are used as they stand by the accessors.
     */
    public int Level;
    public int Id;
    public int ProvinceId;
    public int ParentID;
    public String ProvineName;

    public int getLevel() {
        return Level;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(int ProvinceId) {
        this.ProvinceId = ProvinceId;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }

    public String getProvineName() {
        return ProvineName;
    }

    public void setProvineName(String ProvineName) {
        this.ProvineName = ProvineName;
    }

}
