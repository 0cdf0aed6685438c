// 本地替代：CityPicker 的选择监听（原库不可得）
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    // 选中了第 position 个城市（0 为定位城市，之后是热门城市）
    void onPick(int position, City data);

    // 需要定位：定位完成后调 CityPicker.locateComplete(...)
    void onLocate();

    void onCancel();
}
