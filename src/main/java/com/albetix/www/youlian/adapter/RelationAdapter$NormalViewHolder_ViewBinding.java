/*
 * Binds the views of a normal relation row into its holder and clears them again. The constructor
 * looks up four views in the row view by id and assigns them to the holder's fields. unbind drops
 * the stored holder reference first and then nulls the same fields, so a second unbind fails.
 */
package com.albetix.www.youlian.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.www.youlian.R;

public class RelationAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private RelationAdapter.NormalViewHolder target;

  @UiThread
  public RelationAdapter$NormalViewHolder_ViewBinding(RelationAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ShapeImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationAdapter.NormalViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvTop = null;
  }
}
