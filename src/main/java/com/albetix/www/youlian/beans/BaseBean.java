/*
 * Generic reply with code, msg and untyped data; callers must cast or convert data themselves.
 */
package com.albetix.www.youlian.beans;

/**
 * 通用应答：code 为 0 表示成功，data 可为上传图片的地址等
 */
public class BaseBean {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
