// 本地替代：高德定位监听（高德定位服务不可得）
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
