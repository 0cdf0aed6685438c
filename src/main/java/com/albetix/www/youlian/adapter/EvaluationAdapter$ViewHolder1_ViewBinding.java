/*
 * Binds the seven header views used by EvaluationAdapter.ViewHolder1 and clears them again. The
 * constructor finds each view by id under the given source view and stores it, cast to the right
 * type, in the matching holder field. unbind sets those fields back to null and can succeed only
 * once for each binding object.
 */
package com.albetix.www.youlian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.ui.weight.CommonItemView;

public class EvaluationAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private EvaluationAdapter.ViewHolder1 target;

  @UiThread
  public EvaluationAdapter$ViewHolder1_ViewBinding(EvaluationAdapter.ViewHolder1 target,
      View source) {
    // The target is kept so that unbind can later clear the same holder's fields.
    this.target = target;

    // Each lookup is required. If the id is not found under source, ButterKnife throws an
    // exception, and the quoted text names the field in its message.
    target.allRb = Utils.findRequiredViewAsType(source, R.id.all_rb, "field 'allRb'", RadioButton.class);
    target.goodRb = Utils.findRequiredViewAsType(source, R.id.good_rb, "field 'goodRb'", RadioButton.class);
    target.zhongRb = Utils.findRequiredViewAsType(source, R.id.zhong_rb, "field 'zhongRb'", RadioButton.class);
    target.poorRb = Utils.findRequiredViewAsType(source, R.id.poor_rb, "field 'poorRb'", RadioButton.class);
    target.positiveRatio = Utils.findRequiredViewAsType(source, R.id.positive_ratio, "field 'positiveRatio'", TextView.class);
    target.evaluationRg = Utils.findRequiredViewAsType(source, R.id.evaluation_rg, "field 'evaluationRg'", RadioGroup.class);
    target.topCiv = Utils.findRequiredViewAsType(source, R.id.top_civ, "field 'topCiv'", CommonItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationAdapter.ViewHolder1 target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call fails at the
    // check above.
    this.target = null;

    target.allRb = null;
    target.goodRb = null;
    target.zhongRb = null;
    target.poorRb = null;
    target.positiveRatio = null;
    target.evaluationRg = null;
    target.topCiv = null;
  }
}
