/*
 * Gets one Baidu location result for a subclass. startLocation configures the given LocationClient
 * for high-accuracy, GPS-enabled results with addresses in bd09ll coordinates and starts it, while
 * the LocationReceiver made by createListener handles results. The receiver stops the client
 * stored by startLocation, so startLocation must run before any result arrives. Since the client
 * stops on the first non-null result, a failed first result ends locating without
 * onLocationReceived being called.
 */
package com.misatia.sxpt.Utils.location;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Subclasses receive the first located result; the client is stopped right after any result.
 */
public abstract class LocationHelper {
    /**
     * Subclass hook, called by the receiver before the result is logged and the client is stopped.
     */
    public abstract void onLocationReceived(BDLocation location);


    /**
     * Holds the last receiver built by createListener; each call replaces it.
     */
    private LocationReceiver locationListener;
    /**
     * Set by startLocation and stopped by the receiver.
     */
    private LocationClient mLocationClient;

    public void startLocation(LocationClient mClient) {
        mLocationClient = mClient;
        final LocationClientOption option = new LocationClientOption();
        /*
         * 返回国测局经纬度坐标系 ： gcj02 百度墨卡托坐标系 ： bd09 百度经纬度坐标系 ： bd09ll
         */
        option.setCoorType("bd09ll");
        /*
         * 设置发起定位请求的间隔时间为1000ms，小于1000为手动定位一次。
         */
        option.setScanSpan(1000);
        // 返回的定位结果包含手机机头的方向
        option.setNeedDeviceDirect(true);
        // 需要地址信息
        option.setIsNeedAddress(true);
        // 需要 Gps 定位信息
        option.setOpenGps(true);
        /**
         * 设置定位模式
         * 高精度 LocationMode. Hight_Accuracy 仅设备(Gps)
         * LocationMode.Device_Sensors 仅网络(无Gps)LocationMode.Battery_Saving
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocationClient.setLocOption(option);
        // The scan span would request every 1000 ms, but the receiver stops the client after its
        // first non-null result.
        mLocationClient.start();
    }

    /**
     * Inner class so it can call the outer onLocationReceived and reach the outer client.
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // A null location is ignored entirely: nothing is logged and the client keeps running.
            if (null != location) {
                // Only a located result (GPS, network or offline) is passed on; a failed one has
                // no city or province.
                if (location.getLocType() == 61 || location.getLocType() == 161 || location.getLocType() == 66) {
                    onLocationReceived(location);
                }
                // 打印定位日志
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nerror code : ");
                sb.append(location.getLocType());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude()); // 纬度
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude()); // 经度
                sb.append("\nradius : ");
                sb.append(location.getRadius()); // 半径

                // Only the detail lines depend on the type; a type with no branch here logs just
                // the common fields.
                if (location.getLocType() == 61) {
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed()); // 行进速度
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude()); // 海拔高度
                    sb.append("\ndirection : ");
                    sb.append(location.getDirection()); // 方向
                    sb.append("\naddr : ");
                    sb.append(location.getAddrStr());
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == 161) {
                    // 运营商信息
                    sb.append("\naddr : ");
                    sb.append(location.getAddrStr());
                    sb.append("\noperationers : ");
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == 66) {
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == 167) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == 63) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == 62) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }

                Log.e("BaiduLocationApiDem", sb.toString());
                // isStarted avoids stopping a client that has already stopped.
                if (mLocationClient.isStarted()) {
                    mLocationClient.stop();
                }
            }


        }

    }

    /**
     * Each call makes a new receiver bound to this helper and stores it, replacing any earlier
     * one.
     */
    public LocationReceiver createListener() {
        locationListener = new LocationReceiver();
        return locationListener;
    }
}
