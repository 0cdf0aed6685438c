/*
 * Shows a product's HTML description in a WebView. The detail bean arrives as a Serializable
 * argument, and its content is parsed with Jsoup so that every img gets full width and automatic
 * height before the page is loaded.
 */
package com.albetix.www.youlian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import cn.dlc.commonlibrary.ui.fragment.BaseCommonFragment;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.beans.GoodDetailsBean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 商品详情-详情页：商品详情 html
 */
public class GoodsDetailFragment extends BaseCommonFragment {

    private static final String ARG_PARAM1 = "param1";

    private GoodDetailsBean.DataBean mBean;

    public static GoodsDetailFragment newInstance(GoodDetailsBean.DataBean param1, String param2) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBean = (GoodDetailsBean.DataBean) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = view.findViewById(R.id.webView);
        // Skips loading when the content is null or empty, which leaves the WebView blank.
        if (!TextUtils.isEmpty(mBean.goodsContent)) {
            // Loads the rewritten HTML as UTF-8 text with no base URL and no history URL.
            webView.loadDataWithBaseURL(null, getNewContent(mBean.goodsContent), "text/html", "UTF-8", null);
        }
    }

    /**
     * 让网页中的图片宽度自适应
     */
    private String getNewContent(String htmlContent) {
        Document doc = Jsoup.parse(htmlContent);
        for (Element element : doc.getElementsByTag("img")) {
            // For example, an img with width 300 becomes width 100% and height auto, so a wide
            // image fits the screen.
            element.attr("width", "100%").attr("height", "auto");
        }
        // Returns the whole parsed document, including the html, head and body elements that
        // Jsoup.parse adds around a fragment.
        return doc.toString();
    }
}
