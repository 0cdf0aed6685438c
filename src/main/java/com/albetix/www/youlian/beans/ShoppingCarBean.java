/*
 * Paged cart response: count sits beside the list, and each line holds ids, name, spec, image,
 * unit price, quantity, subtotal, sale state, stock and a local isCheck flag.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 购物车（分页），count 为购物车商品条数
 */
public class ShoppingCarBean {

    public int code;
    public String msg;
    public int count;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String goodsId;
        /**
         * skuPriceId ties the line to a specification's price, the same kind of id that
         * InventoryBean returns.
         */
        public String skuPriceId;
        public String goodsName;
        /** 规格 */
        public String goodsTitle;
        public String url;
        /** 单价 */
        public String goodsMoney;
        public int num;
        /** 本条小计 */
        public String totalPrice;
        /** 0 已下架 1 在售 */
        public int isOnSale;
        public int storeCount;
        /** 本地：是否选中 */
        public boolean isCheck;
    }
}
