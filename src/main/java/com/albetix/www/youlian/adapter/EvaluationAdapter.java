/*
 * Shows product reviews in a list topped by a header whose radio group filters the reviews by
 * rank. mDataBeans keeps every loaded review, and getDatas() holds only the ones matching mType,
 * where "3" means all and any other value must equal bean.rank. addHeadView must run before
 * setDataBeans or appendDataBeans, because both notify through the wrapper it creates, and the
 * caller attaches that returned wrapper to the RecyclerView. The RxJava chains have no scheduler,
 * so each subscribe runs synchronously and the list is rebuilt before the notify call that
 * follows.
 */
package com.albetix.www.youlian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.licheedev.myutils.LogPlus;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.PreviewActivity;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.EvaluationBean;
import com.albetix.www.youlian.ui.weight.CommonItemView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluationAdapter extends BaseAdapter<EvaluationBean.DataBean> {
    /**
     * The full, unfiltered set of loaded reviews, which every filter pass rebuilds getDatas()
     * from. It starts empty and is filled only by setDataBeans and appendDataBeans.
     */
    final List<EvaluationBean.DataBean> mDataBeans = new ArrayList<>();
    /**
     * Stays null until addHeadView creates it, and every later data change notifies through it.
     */
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * This is set only by addHeadView, and setEvaltionCount does nothing while it is null.
     */
    private CommonItemView mTopCiv;
    // "2" 差评  "1" 中评  "0" 好评, 默认显示所有评价
    private String mType = "3";

    /**
     * The list passed here goes to the base adapter as its displayed list, and mDataBeans is not
     * seeded from it.
     */
    public EvaluationAdapter(Context context, List<EvaluationBean.DataBean> dataBeans) {
        super(context, R.layout.item_evaluation_layout, dataBeans);
    }


    @Override
    protected void convert(ViewHolder holder, EvaluationBean.DataBean bean, int position) {
        holder.setText(R.id.name_tv, bean.realName);
        GlideUtil.loadCircleImg(mContext, bean.headImgUrl, (ImageView) holder.getView(R.id.head_image));
        MaterialRatingBar ratingBar = holder.getView(R.id.ratingBar);
        holder.setText(R.id.specification_tv, bean.skuName);
        holder.setText(R.id.date_tv, bean.createDate);
        holder.setText(R.id.content_tv, bean.content);
        ratingBar.setProgress(bean.score);
        // Disabled so the bar only displays the review's score and the user cannot change it.
        ratingBar.setEnabled(false);
        RecyclerView imageRecycler = holder.getView(R.id.image_recycler);
        final ArrayList<String> imageList = bean.imgs;
        // A null image list hides the strip, but an empty non-null list still shows it with no
        // items.
        if (imageList != null) {
            imageRecycler.setVisibility(View.VISIBLE);
            imageRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // A fresh inner adapter is built on each bind, so a recycled row never keeps the
            // images of the review it showed before.
            imageRecycler.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_image_view, imageList) {
                @Override
                protected void convert(ViewHolder holderImage, String s, final int position) {
                    GlideUtil.loadImg(mContext, s, (ImageView) holderImage.getView(R.id.imageview));
                    holderImage.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the preview with the review's full image list. This position
                            // is the inner adapter's index of the tapped image and shadows the
                            // outer row position.
                            PreviewActivity.start(mContext, imageList, position);
                        }
                    });
                }
            });
        } else {
            // Hiding is needed because a recycled row may have shown images for an earlier review.
            imageRecycler.setVisibility(View.GONE);
        }

    }


    /**
     * The header is inflated without a parent and its views are bound through ViewHolder1. This
     * adapter is wrapped so that the header sits above the review rows.
     */
    public HeaderAndFooterWrapper addHeadView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_head_layout, null);
        ViewHolder1 headHolder = new ViewHolder1(view);
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(this);
        mHeaderAndFooterWrapper.addHeaderView(view);
        mTopCiv = headHolder.topCiv;


        headHolder.evaluationRg.setOnCheckedChangeListener((group, checkedId) -> {
            LogPlus.w("数据量=" + mDataBeans.size());
            // The displayed list is emptied first and then refilled from mDataBeans. For example,
            // with ranks [0, 1, 0, 2], checking good_rb leaves two rows.
            getDatas().clear();
            switch (checkedId) {
                case R.id.all_rb:
                    mType = "3";
                    // For "all", every loaded review is copied back unfiltered.
                    getDatas().addAll(mDataBeans);

                    break;
                case R.id.good_rb:
                    mType = "0";
                    //RxJava
                    Observable.fromIterable(mDataBeans)
                            .filter(bean -> {
                                // Rank "0" counts as a good review, matching the code comment on
                                // mType.
                                return TextUtils.equals(bean.rank, "0");
                            })
                            .toList()
                            .subscribe(list -> {
                                getDatas().addAll(list);
                            });
                    break;
                case R.id.zhong_rb:
                    mType = "1";
                    //RxJava
                    Observable.fromIterable(mDataBeans)
                            .filter(bean -> {
                                return TextUtils.equals(bean.rank, "1");
                            })
                            .toList()
                            .subscribe(list -> {
                                getDatas().addAll(list);
                            });
                    break;
                case R.id.poor_rb:
                    mType = "2";
                    //RxJava
                    Observable.fromIterable(mDataBeans)
                            .filter(bean -> {
                                return TextUtils.equals(bean.rank, "2");
                            })
                            .toList()
                            .subscribe(list -> {
                                getDatas().addAll(list);
                            });
                    break;
            }
            // The wrapper is notified instead of this adapter because the RecyclerView holds the
            // wrapper, which shifts rows to make room for the header.
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        });


        return mHeaderAndFooterWrapper;
    }


    @SuppressLint("CheckResult")
    public void setDataBeans(List<EvaluationBean.DataBean> appendData) {
        this.mDataBeans.clear();
        mDataBeans.addAll(appendData);
        Observable.fromIterable(mDataBeans)
                .filter(bean -> {
                    // The current mType filter is reapplied, so reloading keeps the tab the user
                    // chose. For example, with mType "2", only reviews whose rank is "2" are
                    // shown.
                    return TextUtils.equals(mType, "3") ? true : TextUtils.equals(bean.rank, mType);
                })
                .toList()
                .subscribe(list -> {
                    // Clearing happens inside subscribe, which runs synchronously here, so the
                    // list is already replaced when the log and the notify below execute.
                    getDatas().clear();
                    getDatas().addAll(list);
                });
        LogPlus.w(mDataBeans.size() + "..." + getDatas().size());
        // This requires that addHeadView was called earlier, since mHeaderAndFooterWrapper is
        // assigned only there.
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    public void appendDataBeans(List<EvaluationBean.DataBean> appendData) {
        // An empty page returns early, so no filter pass runs and no notify is sent.
        if(appendData.size() == 0){
            return ;
        }

        mDataBeans.addAll(appendData);
        // only the new page is filtered and appended; earlier items are already shown
        Observable.fromIterable(appendData)
                .filter(bean -> {
                    return TextUtils.equals(mType, "3") ? true : TextUtils.equals(bean.rank, mType);
                })
                .toList()
                .subscribe(list -> {
                    // Matching items from the new page are added after the rows already shown, so
                    // the displayed order follows load order.
                    getDatas().addAll(list);
                });

        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    public void setEvaltionCount(int evaluationCount) {
        if (mTopCiv != null) {
            // Fills the header's left text with the count, so 12 gives "用户评价(12)".
            mTopCiv.getLeftTv().setText(String.format("用户评价(%d)", evaluationCount));
        }

    }

    /**
     * Holds the header's views, and its constructor fills them through the generated ButterKnife
     * binding.
     */
    static class ViewHolder1 {
        @BindView(R.id.all_rb)
        RadioButton allRb;
        @BindView(R.id.good_rb)
        RadioButton goodRb;
        @BindView(R.id.zhong_rb)
        RadioButton zhongRb;
        @BindView(R.id.poor_rb)
        RadioButton poorRb;
        @BindView(R.id.positive_ratio)
        TextView positiveRatio;
        @BindView(R.id.evaluation_rg)
        RadioGroup evaluationRg;
        @BindView(R.id.top_civ)
        CommonItemView topCiv;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
