/*
 * Builds and shows the app's common dialogs: a loading dialog, a two-item camera-or-album picker
 * and a confirm/cancel dialog; each is shown before its method returns.
 */
package com.albetix.www.youlian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.albetix.www.youlian.ui.weight.LoadingDailog;

public class DialogClass {

    // 加载框（无文字）
    public static LoadingDailog showloaddialogNotext(Context context) {
        // A null message gives the loading dialog without text.
        return showloaddialog(null, context);
    }

    // 加载框（带文字）
    public static LoadingDailog showloaddialog(String msg, Context context) {
        LoadingDailog dialog = new LoadingDailog(context, msg);
        dialog.show();
        // Returned so the caller can dismiss it when its work ends.
        return dialog;
    }

    // 选择拍照(0)或相册(1)
    public static void showDialog(AdapterView.OnItemClickListener listener, Activity activity) {
        ListView listView = new ListView(activity);
        // The array order fixes the positions the listener sees: 0 for the camera, 1 for the
        // album.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[]{"拍照", "从相册选择"}));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(listView)
                .setNegativeButton("取消", null)
                .create();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissed before forwarding, so the dialog is gone by the time the caller opens the
            // camera or gallery.
            dialog.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
        dialog.show();
    }

    // 确认对话框：确定为 BUTTON_POSITIVE，取消为 BUTTON_NEGATIVE
    public static void showSelectDialog(Context context, String title, String msg, DialogInterface.OnClickListener listener) {
        // One listener serves both buttons, so it must tell them apart by its which argument.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", listener)
                .show();
    }
}
