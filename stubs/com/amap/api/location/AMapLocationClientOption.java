// 本地替代：高德定位参数（高德定位服务不可得）；只有是否要地址起作用
package com.amap.api.location;

public class AMapLocationClientOption {

    private boolean mNeedAddress = true;

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return mNeedAddress;
    }
}
