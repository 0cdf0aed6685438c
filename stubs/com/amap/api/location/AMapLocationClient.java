// 本地替代：高德定位客户端（高德定位服务不可得）：取系统 LocationManager 最近一次的位置，用 Geocoder 逆地理编码，
// 在主线程交给监听；没有位置时交回带错误码的结果；stopLocation()、onDestroy() 之后不再交
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * Each call here delivers one result and nothing repeats, unlike AMap, whose client by default
     * keeps locating at an interval until stopLocation.
     */
    public void startLocation() {
        mStarted = true;
        locate();
    }

    public void stopLocation() {
        mStarted = false;
    }

    public void onDestroy() {
        mStarted = false;
        mListener = null;
    }

    private void locate() {
        Location last;
        try {
            last = lastKnownLocation();
        } catch (SecurityException e) {
            deliver(failure(12, "缺少定位权限"));
            return;
        }
        if (last == null) {
            deliver(failure(13, "没有可用的位置"));
            return;
        }
        AMapLocation result = new AMapLocation(last);
        if (!mOption.isNeedAddress()) {
            deliver(result);
            return;
        }
        // 逆地理编码可能走网络，放到后台线程
        new Thread(() -> {
            geocode(result);
            deliver(result);
        }).start();
    }

    // 在可用的提供者里取最新的一次位置
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        Location best = null;
        for (String provider : providers) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private void geocode(AMapLocation result) {
        try {
            List<Address> list = new Geocoder(mContext, Locale.CHINA).getFromLocation(result.getLatitude(), result.getLongitude(), 1);
            if (list == null || list.isEmpty()) {
                result.errorCode = 4;
                result.errorInfo = "逆地理编码没有结果";
                return;
            }
            Address address = list.get(0);
            result.province = address.getAdminArea();
            result.city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        } catch (IOException | IllegalArgumentException e) {
            result.errorCode = 4;
            result.errorInfo = "逆地理编码失败";
        }
    }

    private AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.errorCode = code;
        location.errorInfo = info;
        return location;
    }

    private void deliver(AMapLocation location) {
        mHandler.post(() -> {
            if (!mStarted || mListener == null) {
                return;
            }
            mListener.onLocationChanged(location);
        });
    }
}
