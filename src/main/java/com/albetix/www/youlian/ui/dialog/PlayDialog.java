/*
 * Bottom dialog for choosing Alipay or WeChat Pay. On confirm it reports 0 or 1 to the listener
 * passed to the constructor. The amount text can be set with setContent either before or after the
 * dialog is created. ButterKnife binds the views in onCreate.
 */
package com.albetix.www.youlian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetix.www.youlian.R;

/**
 * 选择支付方式（支付宝 0 / 微信 1）
 */
public class PlayDialog extends Dialog {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.ali_rb)
    RadioButton aliRb;
    @BindView(R.id.wx_rb)
    RadioButton wxRb;
    @BindView(R.id.pay_rg)
    RadioGroup payRg;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    private OnPlayListener mListener;
    private String mContent;

    public PlayDialog(@NonNull Context context, OnPlayListener listener) {
        super(context, R.style.CommonDialogStyle);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_play_layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and anchored at the bottom; the attributes are written back so they take
        // effect.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        ButterKnife.bind(this);
        // Applies an amount that setContent stored before the views were bound.
        moneyTv.setText(mContent);
    }

    // 显示的金额
    public void setContent(String content) {
        mContent = content;
        // moneyTv stays null until onCreate binds it, so before the first show the value is only
        // stored.
        if (moneyTv != null) {
            moneyTv.setText(content);
        }
    }

    @OnClick({R.id.sure_btn, R.id.exit_imbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                if (mListener != null) {
                    // Reports 1 when WeChat is checked and 0 otherwise, including when nothing is
                    // checked. The password is always null, and the dialog stays open, leaving the
                    // next step to the listener.
                    mListener.onPlay(wxRb.isChecked() ? 1 : 0, null);
                }
                break;
            case R.id.exit_imbtn:
                dismiss();
                break;
        }
    }

    public interface OnPlayListener {
        void onPlay(int payType, String password);
    }
}
