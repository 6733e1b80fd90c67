// Stand-in for the library com.baidu.lbsyun:BaiduMapSDK_Location (device location), which no registry serves.
package com.baidu.location;

/**
 * What a LocationClient asks for: coordinate type, repeat interval (ms), address, direction, GPS
 * and mode.
 */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    private String coorType;
    private int scanSpan;
    private boolean needDeviceDirect;
    private boolean isNeedAddress;
    private boolean openGps;
    private LocationMode locationMode;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }
}
