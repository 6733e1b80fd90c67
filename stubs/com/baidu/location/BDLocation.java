// Stand-in for the library com.baidu.lbsyun:BaiduMapSDK_Location (device location), which no registry serves.
package com.baidu.location;

/**
 * One location report. {@link #getLocType()} tells success (61 GPS, 161 network, 66 offline)
 * from failure (62 no usable source, 63 network error, 167 server error). A failed report has
 * no address (null strings) and {@link Double#MIN_VALUE} coordinates.
 */
public class BDLocation {
    /** No location source could be used. */
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final String time;

    public BDLocation(int locType, String time) {
        this.locType = locType;
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return Double.MIN_VALUE;
    }

    public double getLongitude() {
        return Double.MIN_VALUE;
    }

    public float getRadius() {
        return 0f;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return Double.MIN_VALUE;
    }

    public float getDirection() {
        return 0f;
    }

    public String getAddrStr() {
        return null;
    }

    public int getOperators() {
        return 0;
    }

    public String getCity() {
        return null;
    }

    public String getProvince() {
        return null;
    }
}
