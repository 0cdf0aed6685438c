/*
 * One page of favourites. goodsId and shopPrice are Strings while id is an int, and isCheck is
 * only set on the client.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 我的收藏（分页）
 */
public class CollectionBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String goodsId;
        public String goodsName;
        public String goodsRemark;
        public String shopPrice;
        public String goodsUrl;
        /** 本地：编辑时是否选中 */
        public boolean isCheck;
    }
}
