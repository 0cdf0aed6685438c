// 本地替代：高德定位结果（高德定位服务不可得）：系统的位置加上逆地理编码得到的国家、省、市、区、地址；失败时带错误码
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    // 0 为成功；12 缺少定位权限；13 没有可用的位置；4 逆地理编码失败
    int errorCode;
    String errorInfo = "success";
    String locationDetail = "";
    // 1 为 GPS 定位，5 为网络定位
    int locationType;
    String country;
    String province;
    String city;
    String cityCode = "";
    String district;
    String adCode = "";
    String address;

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

    public String getLocationDetail() {
        return locationDetail;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCountry() {
        return country;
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

    public String getDistrict() {
        return district;
    }

    // 高德的区域编码系统服务给不出，为空
    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }
}
