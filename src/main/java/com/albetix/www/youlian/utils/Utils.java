/*
 * Location helpers: default client options that request address data, and a one-line text that
 * sums up a location result.
 */
package com.albetix.www.youlian.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;

// 定位辅助：主界面的定位参数和定位结果的日志文字
public class Utils {

    // 定位参数：要逆地理地址，首页用其中的城市、省份和城市编码
    public static AMapLocationClientOption getDefaultOption() {
        return new AMapLocationClientOption().setNeedAddress(true);
    }

    // 定位结果的简短文字
    public static String getLocationStr(AMapLocation location) {
        // A non-zero error code means failure, and the text then carries the code and its message.
        if (location.getErrorCode() != 0) {
            return "定位失败 " + location.getErrorCode() + " " + location.getErrorInfo();
        }
        return "定位成功 " + location.getProvince() + " " + location.getCity() + " " + location.getCityCode();
    }
}
