// 本地替代：CityPicker 的小实现（原库不可得）：以对话框列出定位城市和热门城市，点一个回调 onPick
package com.zaaach.citypicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    private static final String TAG = "CityPicker";

    private final FragmentManager mFragmentManager;
    private boolean mEnableAnim;
    private int mAnimStyle;
    private LocatedCity mLocation;
    private List<HotCity> mHotCities = new ArrayList<>();
    private OnPickListener mOnPickListener;

    private CityPicker(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity.getSupportFragmentManager());
    }

    public CityPicker enableAnimation(boolean enable) {
        mEnableAnim = enable;
        return this;
    }

    // 对话框窗口的动画
    public CityPicker setAnimationStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }

    // 为 null 时对话框一打开就请求定位
    public CityPicker setLocatedCity(LocatedCity location) {
        mLocation = location;
        return this;
    }

    /**
     * An empty list shows no hot cities here; the library's dialog fills in its built-in hot-city
     * list when given none.
     */
    public CityPicker setHotCities(List<HotCity> hotCities) {
        mHotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment fragment = new CityPickerDialogFragment();
        fragment.setUp(mEnableAnim ? mAnimStyle : 0, mLocation, mHotCities, mOnPickListener);
        fragment.show(mFragmentManager, TAG);
    }

    // 定位结束：更新正在显示的对话框里的定位城市；state 为 CityPickerDialogFragment.SUCCESS（132）表示成功
    public void locateComplete(LocatedCity location, int state) {
        Fragment fragment = mFragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) fragment).locationChanged(location, state);
        }
    }
}
