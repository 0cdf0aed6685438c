// 本地替代：Android-PickerView 的时间选择器（原库不可得）：年、月、日、时、分、秒按 setType 显示为 NumberPicker，默认当前时间
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final Calendar mCalendar = Calendar.getInstance();
    private final NumberPicker[] mPickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                // NumberPicker wraps by default when a wheel has more values than it shows, so
                // these wheels cycle; in PickerView, time wheels do not cycle unless cyclic is
                // turned on.
                NumberPicker picker = addWheel(UNITS[i]);
                picker.setMinValue(MIN[i]);
                picker.setMaxValue(i == 2 ? mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[i]);
                // Calendar 的月份从 0 起
                picker.setValue(mCalendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged());
                mPickers[i] = picker;
            }
        }
    }

    private void onWheelChanged() {
        int day = mPickers[2] != null ? mPickers[2].getValue() : mCalendar.get(Calendar.DAY_OF_MONTH);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i != 2 && mPickers[i] != null) {
                mCalendar.set(FIELDS[i], mPickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        // 换了年月后日子不超过当月天数
        int maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mPickers[2] != null) {
            mPickers[2].setMaxValue(maxDay);
        }
        mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, maxDay));
        if (mOptions.timeSelectChangeListener != null) {
            mOptions.timeSelectChangeListener.onTimeSelectChanged(mCalendar.getTime());
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(mCalendar.getTime(), clickView);
        }
    }
}
