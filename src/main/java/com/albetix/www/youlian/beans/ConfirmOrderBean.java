/*
 * Confirm-order reply with the goods, total, freight, default receiver and the ids that are sent
 * back when the order is placed.
 */
package com.albetix.www.youlian.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单：要买的商品、合计、默认收货地址；下单时原样带回 arrayIds 或 goodsId/goodsNum/skuId
 */
public class ConfirmOrderBean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Serializable because it travels whole in the "CONFIRMORDER" extra; GoodsListBean must stay
     * Serializable too, or writing the extra fails.
     */
    public static class DataBean implements Serializable {
        public List<GoodsListBean> goodsList;
        /**
         * A String that is shown with a "¥" prefix and handed unchanged to PaymentDialog.
         */
        public String sumPrice;
        public int freight;
        /** 默认地址，没有时为空 */
        public String addressId;
        public String receiveName;
        public String receivePhone;
        public String receiveAddress;
        /** 从购物车结算：购物车里的商品 id */
        public String arrayIds;
        /** 立即购买：商品、数量、sku */
        public String goodsId;
        public int goodsNum;
        public String skuId;

        public static class GoodsListBean implements Serializable {
            public String goodsId;
            public String goodsName;
            public String goodsTitle;
            public String goodsUrl;
            public String shopPrice;
            public int goodsNum;
        }
    }
}
