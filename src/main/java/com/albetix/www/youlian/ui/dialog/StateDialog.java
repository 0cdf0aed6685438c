/*
 * Shows a short message in a dialog sized to a fraction of the full screen, status bar included,
 * with the PopupStyle window animation and dismissal on an outside touch. The context must be an
 * Activity, because onCreate casts it to read the display metrics. Views are bound only in
 * onCreate, which runs on the first show(), so showSuccess shows the dialog before it sets the
 * text.
 */
package com.albetix.www.youlian.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albetix.www.youlian.R;

public class StateDialog extends Dialog {
    /**
     * This must be an Activity, or the cast in onCreate throws ClassCastException.
     */
    private Context mContext;
    @BindView(R.id.iamge)
    ImageView iamge;
    @BindView(R.id.content_tv)
    TextView contentTv;

    public StateDialog(@NonNull Context context) {
        this(context, R.style.CommonDialogStyle);
        mContext = context;
    }

    public StateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * getRealMetrics needs API 17, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_state_layout);
        setCanceledOnTouchOutside(true);
        Activity activity = (Activity) mContext;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);//获取包括状态栏的屏幕尺寸
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a real screen of 1080x1920 gives a window of 810x614, since 1920*0.32 =
        // 614.4 is cut to 614.
        lp.width = (int) (dm.widthPixels * 0.75f);
        lp.height = (int) (dm.heightPixels * 0.32f);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopupStyle);
        // The bind must come after setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        intitView();
    }

    private void intitView() {

    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    public void showSuccess(String msg) {
        show();
        // contentTv is non-null only after the first show() has run onCreate, which is why show()
        // comes first.
        contentTv.setText(msg);

    }
}
