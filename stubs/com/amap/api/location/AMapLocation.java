// 本地替代：高德定位结果（高德定位服务不可得）：系统的位置加上逆地理编码得到的省、市；失败时带错误码
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    // 0 为成功；12 缺少定位权限；13 没有可用的位置；4 逆地理编码失败
    int errorCode;
    String errorInfo = "success";
    String province;
    String city;
    String cityCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    // 高德的城市编码（电话区号）系统服务给不出，为空
    public String getCityCode() {
        return cityCode;
    }
}
