// 本地替代：Android-PickerView 的时间滚动变化监听（原库不可得）
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
