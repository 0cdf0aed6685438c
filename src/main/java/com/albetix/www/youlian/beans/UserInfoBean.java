/*
 * Personal-info response with phone, nickname, real name, avatar URL, birthday and sex, read
 * through getters.
 */
package com.albetix.www.youlian.beans;

/**
 * 个人信息
 */
public class UserInfoBean {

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
        private String phone;
        private String nickName;
        private String realName;
        private String headImgUrl;
        private String birthday;
        /** 性别：1 男，0 女，2 保密 */
        public String sex;

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRealName() {
            return realName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getBirthday() {
            return birthday;
        }

        /** 性别的文字 */
        public String getSex() {
            if ("1".equals(sex)) {
                return "男";
            } else if ("0".equals(sex)) {
                return "女";
            } else if ("2".equals(sex)) {
                return "保密";
            }
            return "";
        }
    }
}
