/*
 * Response for the sku that matches a chosen specification, giving its price id, its price as text
 * and its stock count.
 */
package com.albetix.www.youlian.beans;

/**
 * 所选规格对应的 sku：价格、库存
 */
public class InventoryBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String skuPriceId;
        public String price;
        public int storeCount;
    }
}
