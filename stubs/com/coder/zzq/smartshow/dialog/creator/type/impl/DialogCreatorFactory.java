// 本地替代：SmartShow 的 DialogCreatorFactory 小实现（原库不可得），只有“加载中”对话框
package com.coder.zzq.smartshow.dialog.creator.type.impl;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class DialogCreatorFactory {

    public static LoadingDialogCreator loading() {
        return new LoadingDialogCreator();
    }

    public static class LoadingDialogCreator {

        private CharSequence mMessage;

        public LoadingDialogCreator message(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Dialog createDialog(Activity activity) {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage(mMessage);
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
