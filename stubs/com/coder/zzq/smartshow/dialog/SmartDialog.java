// 本地替代：SmartShow 的 SmartDialog 小实现（原库不可得）：按 creator 建对话框，在界面上显示和关闭
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.coder.zzq.smartshow.dialog.creator.type.impl.DialogCreatorFactory;

public class SmartDialog {

    private DialogCreatorFactory.LoadingDialogCreator mCreator;
    private Dialog mDialog;

    public SmartDialog dialogCreator(DialogCreatorFactory.LoadingDialogCreator creator) {
        mCreator = creator;
        return this;
    }

    public void show(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = mCreator.createDialog(activity);
        }
        mDialog.show();
    }

    public void dismiss(Activity activity) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
