/*
 * Connects a PlayDialog to the views in its window. The constructor looks up each required view by
 * id and stores it in the dialog's fields, and it sends clicks on the confirm button and the exit
 * image button to the dialog's onViewClicked. The binding keeps its own references to both
 * clickable views so unbind can detach their listeners.
 */
package com.albetix.www.youlian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.www.youlian.R;

public class PlayDialog_ViewBinding implements Unbinder {
    private PlayDialog target;
    private View sureBtnView;
    private View exitView;

    @UiThread
    public PlayDialog_ViewBinding(PlayDialog target) {
        // The dialog window's decor view is the root for every id lookup, so the dialog's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayDialog_ViewBinding(final PlayDialog target, View source) {
        this.target = target;

        // Each findRequired call throws when the id is missing from source, so a layout change
        // fails here instead of leaving a null field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.aliRb = Utils.findRequiredViewAsType(source, R.id.ali_rb, "field 'aliRb'", RadioButton.class);
        target.wxRb = Utils.findRequiredViewAsType(source, R.id.wx_rb, "field 'wxRb'", RadioButton.class);
        target.payRg = Utils.findRequiredViewAsType(source, R.id.pay_rg, "field 'payRg'", RadioGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The exit button is bound only for its click, so exitView is the only reference unbind
        // can use to remove that listener.
        view = Utils.findRequiredView(source, R.id.exit_imbtn, "method 'onViewClicked'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayDialog target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.line1 = null;
        target.moneyTv = null;
        target.aliRb = null;
        target.wxRb = null;
        target.payRg = null;
        target.sureBtn = null;

        // Removing the listeners drops the anonymous callbacks that hold the dialog.
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
