/*
 * Abstract base for the app's activities. onCreate sets the content from getLayoutID, binds
 * ButterKnife fields and registers with EventUtil, and onDestroy unregisters. Subclasses override
 * onMessageEvent to react to posted events. It also provides a reusable toast, a class-based
 * startActivity and a status bar height lookup.
 */
package com.albetix.www.youlian.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.eventbus.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; subclasses use it as a context inside anonymous classes and
     * lambdas, and it is null before onCreate.
     */
    protected Activity base;
    private Toast mToast;

    protected abstract int getLayoutID();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        base = this;
        // The content view must be set before ButterKnife.bind, which looks views up in it.
        setContentView(getLayoutID());
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; the empty @Subscribe method below gives every
        // subclass a subscriber method.
        EventUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        EventUtil.unregister(this);
        super.onDestroy();
    }

    // 子类按需覆盖
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull MessageEvent event) {

    }

    public Activity getActivity() {
        return this;
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    // 只保留一个 toast，连续提示时替换文字
    public void showOneToast(String msg) {
        // The toast is built once with the application context and then reused; two quick calls
        // show one toast carrying the second text.
        if (mToast == null) {
            mToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    // 状态栏高度
    public static int getStatusHeight(Context context) {
        // Looks up the platform's "status_bar_height" dimension and returns 0 when it isn't found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
