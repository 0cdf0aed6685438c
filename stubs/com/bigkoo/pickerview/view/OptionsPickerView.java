// 本地替代：Android-PickerView 的选项选择器（原库不可得），一级选项，用一个 NumberPicker 显示
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mPicker;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mPicker = addWheel(null);
    }

    public void setPicker(List<T> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            T item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(Math.max(0, names.length - 1));
        if (names.length > 0) {
            mPicker.setDisplayedValues(names);
        }
        mPicker.setWrapSelectorWheel(mOptions.cyclic);
    }

    @Override
    protected void returnData(View clickView) {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mPicker.getValue(), 0, 0, clickView);
        }
    }
}
