/*
 * WeChat Pay prepay order response; data holds the app id, partner id, prepay id, package, nonce,
 * timestamp and signature.
 */
package com.albetix.www.youlian.beans;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付的预支付单
 */
public class WxPayBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * Java cannot name a field package, so Gson maps the JSON key "package" onto packageX.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public long timestamp;
        public String sign;
    }
}
