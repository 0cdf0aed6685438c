/*
 * Order detail response: one order with the receiver's name, phone and address, a remark, freight,
 * the sum and final prices, a tracking number and its goods lines.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int id;
        public String shopOrderCode;
        public String tradeStatus;
        public String createDate;
        public String receiveName;
        public String receivePhone;
        public String receiveAddress;
        public String remark;
        /**
         * freight is an int while both prices are strings, so totals that combine them need
         * parsing first.
         */
        public int freight;
        public String sumSalePrice;
        public String finalPrice;
        public String trackNumber;
        public List<GoodsListBean> goodsList;

        public static class GoodsListBean {
            public String goodsId;
            /**
             * skuId appears here but not in OrderBean's goods lines, so only the detail response
             * names the exact specification bought.
             */
            public String skuId;
            public String goodsName;
            public String goodsTitle;
            public String goodsUrl;
            public String shopPrice;
            public int goodsNum;
            /** 0 已下架 1 在售 */
            public int isOnSale;
        }
    }
}
