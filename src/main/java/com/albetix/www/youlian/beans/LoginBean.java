/*
 * Login response whose data carries the user id, a new token, phone, nickname and avatar URL, the
 * same fields as RegisterBean's data.
 */
package com.albetix.www.youlian.beans;

/**
 * 登录应答：data 为用户和新的令牌
 */
public class LoginBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String userId;
        public String token;
        public String phone;
        public String nickName;
        public String headImgUrl;
    }
}
