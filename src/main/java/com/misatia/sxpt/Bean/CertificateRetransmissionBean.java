/*
 * Carries one certificate entry (image path, name and file key) between Android components as a
 * Parcelable, along with a view state in isVisibility.
 */
package com.misatia.sxpt.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CertificateRetransmissionBean implements Parcelable {
    private String imgPath;
    private String CertificateName;
    private String CertificateFileKey;
    //加号或者显示图片
    private int isVisibility = 0;

    /**
     * Reads the three strings in the order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    protected CertificateRetransmissionBean(Parcel in) {
        imgPath = in.readString();
        CertificateName = in.readString();
        CertificateFileKey = in.readString();
    }

    public CertificateRetransmissionBean(String imgPath, String certificateName, String certificateFileKey) {
        this.imgPath = imgPath;
        CertificateName = certificateName;
        CertificateFileKey = certificateFileKey;
    }

    /**
     * Android rebuilds instances and arrays from a Parcel through this public static field, which
     * must keep the name CREATOR.
     */
    public static final Creator<CertificateRetransmissionBean> CREATOR = new Creator<CertificateRetransmissionBean>() {
        @Override
        public CertificateRetransmissionBean createFromParcel(Parcel in) {
            return new CertificateRetransmissionBean(in);
        }

        @Override
        public CertificateRetransmissionBean[] newArray(int size) {
            return new CertificateRetransmissionBean[size];
        }
    };

    /**
     * isVisibility is not written to the Parcel, so a copy rebuilt through CREATOR starts at 0
     * whatever the sender held.
     */
    public int getIsVisibility() {
        return isVisibility;
    }

    public void setIsVisibility(int isVisibility) {
        this.isVisibility = isVisibility;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getCertificateName() {
        return CertificateName;
    }

    public void setCertificateName(String certificateName) {
        CertificateName = certificateName;
    }

    public String getCertificateFileKey() {
        return CertificateFileKey;
    }

    public void setCertificateFileKey(String certificateFileKey) {
        CertificateFileKey = certificateFileKey;
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgPath);
        dest.writeString(CertificateName);
        dest.writeString(CertificateFileKey);
    }


}
