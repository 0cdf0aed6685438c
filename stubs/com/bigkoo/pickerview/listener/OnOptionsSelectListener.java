// 本地替代：Android-PickerView 的选项选中监听（原库不可得）；只有一级选项，options2、options3 为 0
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
