/*
 * Loading dialog with a spinner and an optional one-line message. It cannot be closed by the user.
 */
package com.albetix.www.youlian.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albetix.www.youlian.R;

// 加载中对话框：转圈，可带一行文字
public class LoadingDailog extends Dialog {

    public LoadingDailog(Context context, String msg) {
        super(context, R.style.LoadingDialogStyle);
        setContentView(R.layout.dialog_loading_layout);
        // Neither the back key nor a tap outside closes it, so whoever shows it must call dismiss.
        // ShopCarFragment and PaymentDialog do so on both the success and the failure path.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView msgTv = findViewById(R.id.loading_msg_tv);
        // A null or empty message hides the text line, leaving only the spinner.
        if (TextUtils.isEmpty(msg)) {
            msgTv.setVisibility(View.GONE);
        } else {
            msgTv.setText(msg);
        }
    }
}
