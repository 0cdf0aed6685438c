/*
 * Registration response; its data has the same user id, token, phone, nickname and avatar fields
 * as LoginBean's data.
 */
package com.albetix.www.youlian.beans;

/**
 * 注册应答：注册成功即登录，data 为用户和令牌
 */
public class RegisterBean {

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
