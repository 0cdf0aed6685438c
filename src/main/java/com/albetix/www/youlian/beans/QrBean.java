/*
 * Response holding two payment QR code image URLs, one for Alipay and one for WeChat, exposed only
 * through getters and with no setters.
 */
package com.albetix.www.youlian.beans;

/**
 * 收款码：支付宝和微信各一张
 */
public class QrBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String alipayQrCodeUrl;
        private String weChatQrCodeUrl;

        public String getAlipayQrCodeUrl() {
            return alipayQrCodeUrl;
        }

        public String getWeChatQrCodeUrl() {
            return weChatQrCodeUrl;
        }
    }
}
