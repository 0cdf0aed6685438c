/*
 * Confirmation dialog with a message, a cancel button that only closes it, and a right button that
 * closes it and then runs an optional listener. showSuccess sets the message and the right
 * button's text, then shows the dialog.
 */
package com.albetix.www.youlian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.albetix.www.youlian.R;

/**
 * 通用确认框：提示内容，左边取消，右边确定
 */
public class CommonDialog extends Dialog {

    private TextView mContentTv;
    private TextView mSureTv;
    private OnRightClickListener mOnRightClickListener;

    public interface OnRightClickListener {
        void onRightClick();
    }

    /**
     * Views are looked up in the constructor, so showSuccess can fill them before the dialog is
     * first shown.
     */
    public CommonDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_common_layout);
        mContentTv = findViewById(R.id.content_tv);
        mSureTv = findViewById(R.id.sure_tv);
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        mSureTv.setOnClickListener(v -> {
            // The dialog is closed before the listener runs. With no listener set, the right
            // button only closes it.
            dismiss();
            if (mOnRightClickListener != null) {
                mOnRightClickListener.onRightClick();
            }
        });
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        mOnRightClickListener = listener;
    }

    //显示提示内容，rightText 为右边按钮的文字
    public void showSuccess(String msg, String rightText) {
        mContentTv.setText(msg);
        mSureTv.setText(rightText);
        show();
    }
}
