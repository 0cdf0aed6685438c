/*
 * Shows a 60-second countdown label, one tick per second, and then a resend label. openTime starts
 * an interval on the io scheduler and updates the text on the main thread. All of this runs
 * through one shared subscription, mSubscribe: openTime does nothing while it is live, stopTime
 * and detaching from the window dispose it, and isOnTiming reports whether it is live.
 */
package com.albetix.www.youlian.ui.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.licheedev.myutils.LogPlus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CodeView extends AppCompatTextView {
    private Disposable mSubscribe;

    public  CodeView(Context context) {
        this(context, null, 0);
    }

    public  CodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,
                0);
    }

    public  CodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    public void openTime(){
        // Ignoring calls while a countdown is live keeps a second, overlapping timer from
        // starting.
        if(mSubscribe!=null&&!mSubscribe.isDisposed()){
            return;
        }
        // Emits 0 to 59, the first at once and then one per second, so the label reads 60s at i=0
        // and 1s at i=59. The completion callback then sets the resend text.
        mSubscribe = Observable.intervalRange(0,60,0,1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                            LogPlus.w("计时"+i);
                            if(CodeView.this!=null){
                                this.setText("验证码/"+(60-i)+"s");
                            }
                        }
                        , throwable -> throwable.getMessage(), () -> {
                            if(CodeView.this!=null){
                                this.setText("重新发送");
                            }
                        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing on detach stops the interval from writing text into a view that has left the
        // window.
        stopTime();
    }

    public void stopTime(){
        if(mSubscribe!=null&&!mSubscribe.isDisposed()){
            mSubscribe.dispose();
        }
    }

    public boolean isOnTiming(){
        // After the countdown completes, the subscription reports itself disposed, so this returns
        // false and openTime can start again.
        return mSubscribe!=null&&!mSubscribe.isDisposed();
    }

}
