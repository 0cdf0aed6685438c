/*
 * Holds the home page response: a status code, a message, and data grouping the carousel adverts,
 * the top-level category entries, the activity adverts, the recommended goods and a URL for the
 * new-goods page. Each nested type describes one element of its matching list.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 首页：轮播、分类入口、活动、推荐商品
 */
public class HomePageBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<CarouselAdvertisingListBean> carouselAdvertisingList;
        public List<CategoryListBean> categoryList;
        public List<ActivityAdvertisingListBean> activityAdvertisingList;
        /**
         * Despite the name this is a list, not a map; each element is one recommended product with
         * its price kept as text.
         */
        public List<GoodsMapBean> goodsMap;
        /** 新品推荐的网页 */
        public String newGoodUrl;

        public static class CarouselAdvertisingListBean {
            public int id;
            public String advertisingUrl;
            public int goodsId;
        }

        /** 一级分类，首页入口 */
        public static class CategoryListBean {
            public int id;
            public String categoryName;
            public String categoryImage;
        }

        public static class ActivityAdvertisingListBean {
            public int id;
            public String advertisingUrl;
            /**
             * Here goodsId is a String, unlike the carousel item's int goodsId, so code that
             * handles both kinds must convert one of them.
             */
            public String goodsId;
        }

        public static class GoodsMapBean {
            public int goodsId;
            public String goodsName;
            public String goodsGoodsRemark;
            public String goodsShopPrice;
            public String goodsUrl;
        }
    }
}
