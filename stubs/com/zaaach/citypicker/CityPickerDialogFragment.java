// 本地替代：CityPicker 的对话框（原库不可得）：上面是定位城市（定位中 / 失败可重试），下面是热门城市
package com.zaaach.citypicker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the located city and the hot cities are listed; the library's dialog also lists every city
 * under a letter index, with a search box.
 */
public class CityPickerDialogFragment extends DialogFragment {

    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    private int mAnimStyle;
    private LocatedCity mLocatedCity;
    private List<HotCity> mHotCities = new ArrayList<>();
    private OnPickListener mOnPickListener;
    private int mLocateState;
    private TextView mLocatedView;

    void setUp(int animStyle, LocatedCity locatedCity, List<HotCity> hotCities, OnPickListener listener) {
        mAnimStyle = animStyle;
        mLocatedCity = locatedCity;
        mHotCities = hotCities;
        mOnPickListener = listener;
        mLocateState = locatedCity == null ? LOCATING : SUCCESS;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        addText(root, "选择城市", 18);
        addText(root, "当前定位", 14);
        mLocatedView = addText(root, "", 16);
        mLocatedView.setOnClickListener(v -> {
            if (mLocateState == SUCCESS) {
                pick(0, mLocatedCity);
            } else if (mLocateState == FAILURE) {
                startLocate();
            }
        });
        addText(root, "热门城市", 14);
        for (int i = 0; i < mHotCities.size(); i++) {
            final int position = i + 1;
            HotCity city = mHotCities.get(i);
            addText(root, city.getName(), 16).setOnClickListener(v -> pick(position, city));
        }
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(root);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mLocateState == LOCATING) {
            startLocate();
        } else {
            showLocated();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Height wraps the content here, whereas the library's picker fills the screen.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (mAnimStyle != 0) {
                getDialog().getWindow().setWindowAnimations(mAnimStyle);
            }
        }
    }

    private TextView addText(LinearLayout parent, String text, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        parent.addView(tv);
        return tv;
    }

    private void startLocate() {
        mLocateState = LOCATING;
        showLocated();
        if (mOnPickListener != null) {
            mOnPickListener.onLocate();
        }
    }

    void locationChanged(LocatedCity location, int state) {
        mLocatedCity = location;
        mLocateState = state == SUCCESS && location != null && location.getName() != null ? SUCCESS : FAILURE;
        showLocated();
    }

    private void showLocated() {
        if (mLocatedView == null) {
            return;
        }
        if (mLocateState == SUCCESS) {
            mLocatedView.setText(mLocatedCity.getName());
        } else {
            mLocatedView.setText(mLocateState == LOCATING ? "定位中..." : "定位失败，点击重试");
        }
    }

    private void pick(int position, City city) {
        dismiss();
        if (mOnPickListener != null) {
            mOnPickListener.onPick(position, city);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnPickListener != null) {
            mOnPickListener.onCancel();
        }
    }
}
