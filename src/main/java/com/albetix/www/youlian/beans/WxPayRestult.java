package com.albetix.www.youlian.beans;

/**
 * 微信支付结果（EventBus 发送）：0 成功，1 取消，其他失败
 */
public class WxPayRestult {

    public int statuse;

    /**
     * Posted as its own type, so subscribers match it by class, not by a MessageEvent tag.
     */
    public WxPayRestult(int statuse) {
        this.statuse = statuse;
    }
}
