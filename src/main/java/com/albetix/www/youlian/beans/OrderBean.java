/*
 * Paged order-list response; each order carries its code, status, date, total, urge flag, tracking
 * number and its goods lines.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 我的订单（分页）
 */
public class OrderBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String shopOrderCode;
        /** 0 待付款 1 待发货 2 待收货 3 待评价 4 退款中 5 退款成功 7 交易成功 8 已取消 */
        public String tradeStatus;
        public String createDate;
        public String sumSalePrice;
        /** 0 已提醒发货 1 未提醒 */
        public int urge;
        public String trackNumber;
        public List<GoodsListBean> goodsList;

        public static class GoodsListBean {
            public String goodsId;
            public String goodsName;
            public String goodsTitle;
            public String goodsUrl;
            public String shopPrice;
            public int goodsNum;
        }
    }
}
