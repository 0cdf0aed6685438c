// 本地替代：Android-PickerView 的选项文字接口（原库不可得）：选项实现它时显示 getPickerViewText()，否则显示 toString()
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
