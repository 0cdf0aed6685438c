/*
 * One page of activity entries: an id, an image address and the goods id each entry links to.
 */
package com.albetix.www.youlian.beans;

import java.util.List;

/**
 * 更多活动（分页）
 */
public class ActivityBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String advertisingUrl;
        public int goodsId;
    }
}
