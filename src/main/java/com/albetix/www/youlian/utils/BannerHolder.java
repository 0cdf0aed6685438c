/*
 * Banner page holder that binds one data item to an image: initView finds the image view in the
 * page layout, and updateUI asks the subclass for the image source and loads it with Glide.
 */
package com.albetix.www.youlian.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.albetix.www.youlian.R;

/**
 * 轮播图的一页：显示一张图片，图片地址由子类给出
 */
public abstract class BannerHolder<T> extends Holder<T> {

    private final Context mContext;
    private ImageView mImageView;
    private View mBg;

    public BannerHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        mImageView = itemView.findViewById(R.id.banner_image);
    }

    @Override
    public void updateUI(T data) {
        // Needs initView to have set mImageView first; the value from getImageUrl goes straight to
        // Glide's load, which accepts a URL string, a File or a resource id.
        Glide.with(mContext).load(getImageUrl(data)).into(mImageView);
    }

    //图片地址（网址、文件或资源 id）
    public abstract Object getImageUrl(T data);

    //轮播图后面的背景
    public void setBg(View bg) {
        mBg = bg;
    }
}
