/*
 * Shows a date-range filter dialog. Two item rows show the start and end dates passed to the
 * constructor. Tapping a row opens a date picker at the bottom of the screen, and the picker
 * writes the chosen date back into that row's right-hand text. The confirm button passes both
 * texts to the OnEnterClickListener and closes the dialog. onCreate sizes the window, binds the
 * views and only then builds both pickers, so the pickers exist only after the dialog has been
 * created.
 */
package com.albetix.www.youlian.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.utils.TimeUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.ui.weight.CommonItemView;

public class ScreeningDialog extends Dialog {

    @BindView(R.id.cv_start)
    CommonItemView mCvStart;
    @BindView(R.id.cv_end)
    CommonItemView mCvEnd;

    private Unbinder mBind;
    private final Context mContext;
    private OnEnterClickListener listener;
    private int mWidthPixels;
    private TimePickerView mPick1;
    private TimePickerView mPick2;
    private String mStart;
    private String mEnd;

    /**
     * listener may be null, and confirm then neither reports anything nor closes the dialog.
     */
    public ScreeningDialog(@NonNull Context context, String start, String end, OnEnterClickListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        this.mStart = start;
        this.mEnd = end;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_screening_layout);
        setCanceledOnTouchOutside(true);

        //获取屏幕的宽高
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics measures the full physical screen, and the sizes below are fractions of
        // it.
        display.getRealMetrics(dm);

        mWidthPixels = dm.widthPixels;
        //屏幕的宽度
        //获取当前窗口
        Window window = getWindow();

        //设置弹窗的宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        // On a 1080x1920 screen the window is 885 by 998 pixels, because the int cast truncates
        // 885.6 and 998.4.
        lp.width = (int) (dm.widthPixels * 0.82f);
        lp.height = (int) (dm.heightPixels * 0.52f);
        window.setAttributes(lp);

        //设置弹出动画
        window.setWindowAnimations(R.style.PopupStyle);
        // Binding must follow setContentView so the ids can be found, and intitView must follow
        // binding because it reads mCvStart and mCvEnd.
        mBind = ButterKnife.bind(this);
        intitView();
    }

    private void intitView() {

        mCvStart.getRightText().setText(mStart);
        mCvEnd.getRightText().setText(mEnd);

        //起始时间选择器
        mPick1 = new TimePickerBuilder(mContext, (date, v) -> {
            TextView vv = (TextView) v;
            vv.setText(TimeUtil.getYearMoonDay2(date.getTime()));
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setDividerColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setTitleText("选择日期")
                .setTitleColor(Color.parseColor("#656565"))
                .build();

        Dialog mDialog = mPick1.getDialog();

        //截至时间选择器
        mPick2 = new TimePickerBuilder(mContext, (date, v) -> {
            TextView vv = (TextView) v;
            vv.setText(TimeUtil.getYearMoonDay2(date.getTime()));
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setDividerColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setTitleText("选择日期")
                .setTitleColor(Color.parseColor("#656565"))
                .build();

        Dialog mDialo2 = mPick2.getDialog();
        setWindow(mDialog, mPick1);
        setWindow(mDialo2, mPick2);


    }

    private void setWindow(Dialog dialog, TimePickerView mPick) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = 0;
        // mWidthPixels is set in onCreate before intitView runs, so the picker container spans the
        // full real screen width.
        params.width = mWidthPixels;
        mPick.getDialogContainerLayout().setLayoutParams(params);

        Window dialogWindow = dialog.getWindow();
        // getWindow can return null, and in that case only the container layout is changed.
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        }
    }


    @OnClick({R.id.cv_start, R.id.cv_end, R.id.sure_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_start:
                mPick1.show(mCvStart.getRightText());
                break;
            case R.id.cv_end:
                mPick2.show(mCvEnd.getRightText());
                break;
            case R.id.sure_btn:
                if (listener != null) {
                    // Sends the current row texts, which stay the constructor values until a
                    // picker writes a new date.
                    listener.onEnter(mCvStart.getRightText().getText().toString(), mCvEnd.getRightText().getText().toString());
                    dismiss();
                }
                break;
        }
    }


    public interface OnEnterClickListener {
        void onEnter(String start, String end);
    }
}
