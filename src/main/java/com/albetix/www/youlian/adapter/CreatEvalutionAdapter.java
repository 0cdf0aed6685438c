/*
 * Builds a per-good form for writing evaluations and binds each row's inputs both ways to its
 * CreatEvaluationBean: anonymity, a good, middle or poor rank, a star score, free text and a grid
 * of images. Each input first gets a listener that writes into the bean, and then the bean's
 * stored value is applied, so a recycled row that scrolls back shows what was entered. The image
 * grid is a nested adapter over the bean's imags list. Tapping any image opens a choice dialog,
 * then starts the image picker with the outer row position as request code, so the host activity
 * must route picker results back to rows by that code.
 */
package com.albetix.www.youlian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.CreatEvaluationBean;
import com.albetix.www.youlian.utils.DialogClass;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CreatEvalutionAdapter extends BaseAdapter<CreatEvaluationBean> {
    public CreatEvalutionAdapter(Context context,int position,  List<CreatEvaluationBean> list) {
        super(context, R.layout.item_evaluation_outer_layout, list);
    }

    @Override
    protected void convert(ViewHolder holder, CreatEvaluationBean mData, int position) {
        GlideUtil.loadImg(mContext,mData.goodsUrl, (ImageView) holder.getView(R.id.good_image));
        holder.setText(R.id.goods_describe_tv,mData.goodsName);
        CheckBox mNiming = (CheckBox) holder.getView(R.id.anonymous_cb);
        mNiming.setChecked(mData.isAnonymity);
        mNiming.setOnCheckedChangeListener((buttonView, isChecked) -> mData.isAnonymity = isChecked);


        RadioGroup mRG = holder.getView(R.id.radiogroup);
        RadioButton mPoor = holder.getView(R.id.poor_rb);
        RadioButton mMiddle = holder.getView(R.id.middle_rb);
        RadioButton mGood = holder.getView(R.id.good_rb);
        // Checked ids map to ranks: good gives 0, middle gives 1, and anything else, including
        // poor, gives 2.
        mRG.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.good_rb:
                    mData.rank = 0;
                    break;
                case R.id.middle_rb:
                    mData.rank = 1;
                    break;
                default:
                    mData.rank = 2;
            }
        });
        // The group listener is already attached, so checking the stored rank fires it and writes
        // the same rank back; a rank outside 0 to 2 checks no button.
        switch (mData.rank){
            case 0:
                mGood.setChecked(true);
                break;
            case 1:
                mMiddle.setChecked(true);
                break;
            case 2:
                mPoor.setChecked(true);
                break;
        }
        MaterialRatingBar mRatingParBar = holder.getView(R.id.ratingBar);
        mRatingParBar.setOnRatingChangeListener((ratingBar, rating) -> {
            // The cast drops any fraction, so a rating of 3.5 is stored as 3.
            mData.score = (int) rating;
        });
        mRatingParBar.setProgress(mData.score);
        EditText mPingjia = (EditText) holder.getView(R.id.evaluation_edit);
        // The watcher bound for the view's previous row is kept in the view tag and removed first;
        // otherwise the setText below would fire it and copy this row's text into the earlier
        // row's bean.
        if (mPingjia.getTag() instanceof TextWatcher) {
            mPingjia.removeTextChangedListener((TextWatcher) mPingjia.getTag());
        }
        mPingjia.setText(mData.content);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any exception while storing the text, such as a captured position that is no
                // longer in the list, is swallowed, and the edit is then not stored.
                try {

                    // The text is trimmed, so leading and trailing spaces are never stored.
                    String content = mPingjia.getText().toString().trim();
                    CreatEvaluationBean creatEvaluationBean = mDatas.get(position);
                    creatEvaluationBean.content = content;
                } catch (Exception ignored) {

                }
            }
        };
        mPingjia.addTextChangedListener(textWatcher);
        // The tag keeps this watcher so the next bind of this view can remove it.
        mPingjia.setTag(textWatcher);

        RecyclerView mRecycler = holder.getView(R.id.image_recycler);
        // The image grid lays out four cells per row.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext,4));
        // A missing list is replaced by one holding a single fixed entry, so the grid is never
        // empty and always has a cell to tap.
        if (mData.imags == null) {
            mData.imags = new ArrayList<>();
            mData.imags.add("曰");
        }
        // A new nested adapter is built on every bind over the bean's own list, so entries added
        // to that list appear on the next bind.
        BaseAdapter mAdapter = new BaseAdapter<String>(mContext, R.layout.item_add_iamge,mData.imags) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                ImageView mImage = (ImageView) holder.getView(R.id.image);
                RequestOptions requestOptions = new RequestOptions()
                        .error(R.mipmap.add_image)//图片加载出错时显示的图片
                        .placeholder(R.mipmap.ic_default_avatar);//正在加载中的图片
                // An entry that fails to load shows the add-image icon, and the default avatar
                // shows while it loads.
                Glide.with(mContext)
                        .load(s)
                        .apply(requestOptions)
                        .into(mImage);
            }
        };
        // The tapped image's own index is ignored; the dialog always receives the outer row
        // position.
        mAdapter.setOnItemOnClickListener((rootView, position1) -> {
            showPhotoDialog(position);
        });
        mRecycler.setAdapter(mAdapter);

    }

    /**
     * 弹出选图对话框，结果以 position 作为 requestCode 返回
     *
     * @param position
     */
    private void showPhotoDialog(int position) {
        // Choice 0 starts the picker with TAKE set to true and choice 1 with TAKE set to false;
        // any other choice sets no extra but still starts the picker. The context is cast to
        // Activity both here and for starting the picker.
        DialogClass.showDialog((dialog, contentView, which, saveActiveDay) -> {
            Intent intent = new Intent(mContext, ImageGridActivity.class);

            switch (which) {
                case 0:
                    intent.putExtra("TAKE", true);

                    break;
                case 1:
                    intent.putExtra("TAKE", false);
                    break;
                default:
                    break;
            }

            ((Activity)mContext).startActivityForResult(intent, position);

        }, (Activity) mContext);

    }
}
