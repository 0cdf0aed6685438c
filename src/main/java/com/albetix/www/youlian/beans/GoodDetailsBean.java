/*
 * Goods detail reply with images, an HTML description, prices, stock, collection state,
 * specifications with their values, and attributes. DataBean and every nested type implement
 * Serializable, so the whole detail can be serialized together.
 */
package com.albetix.www.youlian.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情：图片、详情、规格及规格值、收藏状态
 */
public class GoodDetailsBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public int id;
        public String goodsName;
        public String goodsRemark;
        public String imgUrl;
        /**
         * Gallery images, kept separate from the single imgUrl.
         */
        public List<String> goodsImgUrls;
        /** 详情 html */
        public String goodsContent;
        public String shopPrice;
        public String marketPrice;
        public int storeCount;
        public int salesSum;
        public int giveIntegral;
        public boolean isFreeShipping;
        /** 0 已收藏 1 未收藏 */
        public int collectState;
        public List<GoodsSpecificationsBean> goodsSpecifications;
        public List<GoodsProPertsBean> goodsProPerts;

        public static class GoodsSpecificationsBean implements Serializable {
            public int id;
            public String skuName;
            /**
             * Each specification lists its selectable values here; the client fills in type and
             * isCheck on these items.
             */
            public List<SkuItemBean> sku_item;

            public static class SkuItemBean implements Serializable {
                public int id;
                public String item;
                public String url;
                /** 本地：所属规格名、是否选中 */
                public String type;
                public boolean isCheck;
            }
        }

        /** 商品属性 */
        public static class GoodsProPertsBean implements Serializable {
            public String name;
            public String value;
        }
    }
}
