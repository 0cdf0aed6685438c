/*
 * Shows a short toast in the middle of the screen, made from a custom layout with an icon and a
 * message.
 */
package com.albetix.www.youlian.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.albetix.www.youlian.R;

// 居中显示的图标加文字提示
public class MyToast {
    private final Context mContext;

    public MyToast(Context context) {
        mContext = context;
    }

    public void show(String msg, int iconId) {
        // Inflated without a parent because the Toast takes the view itself through setView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_my_toast, null);
        ((ImageView) view.findViewById(R.id.toast_image)).setImageResource(iconId);
        ((TextView) view.findViewById(R.id.toast_tv)).setText(msg);
        // The Toast is built on the application context, while the layout is inflated with the
        // context given to the constructor.
        Toast toast = new Toast(mContext.getApplicationContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
