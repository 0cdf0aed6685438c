// 本地替代：Android-PickerView 的时间选中监听（原库不可得）；v 为 show(v) 时传入的 View
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
