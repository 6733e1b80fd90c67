// Stand-in for the library com.baidu.lbsyun:BaiduMapSDK_Location (device location), which no registry serves.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
