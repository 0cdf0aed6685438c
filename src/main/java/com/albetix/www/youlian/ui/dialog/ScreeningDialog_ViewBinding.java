/*
 * Connects a ScreeningDialog to the views in its window. The two date rows are stored in the
 * dialog's fields. Those rows and the confirm button all send their clicks to the dialog's single
 * onClick, which tells them apart by view id. The binding keeps references to all three clickable
 * views so unbind can remove their listeners; a second unbind call throws.
 */
package com.albetix.www.youlian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.ui.weight.CommonItemView;

public class ScreeningDialog_ViewBinding implements Unbinder {
    private ScreeningDialog target;
    private View startView;
    private View endView;
    private View sureBtnView;


    @UiThread
    public ScreeningDialog_ViewBinding(ScreeningDialog target) {
        // The decor view is the root for the lookups, so the content view must already be set, as
        // ScreeningDialog.onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScreeningDialog_ViewBinding(final ScreeningDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, and castView throws when the
        // view is not a CommonItemView.
        view = Utils.findRequiredView(source, R.id.cv_start, "field 'mCvStart' and method 'onClick'");
        target.mCvStart = Utils.castView(view, R.id.cv_start, "field 'mCvStart'", CommonItemView.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_end, "field 'mCvEnd' and method 'onClick'");
        target.mCvEnd = Utils.castView(view, R.id.cv_end, "field 'mCvEnd'", CommonItemView.class);
        endView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm button has no field in the dialog, so sureBtnView is the only reference
        // unbind can use to clear its listener.
        view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onClick'");
        sureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreeningDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCvStart = null;
        target.mCvEnd = null;

        startView.setOnClickListener(null);
        startView = null;
        endView.setOnClickListener(null);
        endView = null;
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
    }
}
