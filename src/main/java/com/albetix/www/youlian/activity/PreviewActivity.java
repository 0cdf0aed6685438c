/*
 * Shows a full-screen pager of zoomable images from a URL list. It opens at a given index and
 * shows a "current/total" counter. start packs the list and position into the intent, and onCreate
 * reads them back. onCreate then builds an adapter that makes one PhotoView per page and keeps the
 * counter updated as pages change. The back view calls onBackPressed.
 */
package com.albetix.www.youlian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 详情-图片查看
 */

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    /**
     * Starting index from the intent, 0 if absent.
     */
    private int mPos;

    /**
     * imgList must be non-null because onCreate calls size() on it. For example, a list of three
     * URLs with pos 1 opens on the second image and shows "2/3".
     */
    public static void start(Context context, ArrayList<String> imgList, int pos) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putStringArrayListExtra("imgList", imgList);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_priview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> imgList = getIntent().getStringArrayListExtra("imgList");
        mPos = getIntent().getIntExtra("pos", 0);
        // The %s placeholders print the int values as plain decimals.
        mTvIndex.setText(String.format("%1$s/%2$s", mPos + 1, imgList.size()));
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view is made for each page. destroyItem removes it, so the container holds
                // only the pages the ViewPager keeps alive.
                PhotoView photoView = new PhotoView(PreviewActivity.this);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide loads the URL into the view after it is returned.
                GlideUtil.loadImg(base, imgList.get(position), photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself, so identity is enough to match a page
                // to its key.
                return view == object;
            }
        });
        // Set after the adapter, since the current item is chosen from the adapter's pages.
        mPager.setCurrentItem(mPos);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position counts from zero, so 1 is added for the counter.
                mTvIndex.setText(String.format("%1$s/%2$s", position + 1, imgList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
