/*
 * Reply with a list of delivery addresses, read only through getters. DataBean is Serializable, so
 * an entry can go into an Intent extra. PaymentOrderActivity reads it from "ADDRESSBEAN" and uses
 * id, userName, userPhone and userAddress.
 */
package com.albetix.www.youlian.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as a String; PaymentOrderActivity stores it as mAddressId and treats an empty value
         * as no address.
         */
        private String id;
        private String userName;
        private String userPhone;
        private String province;
        private String city;
        private String district;
        /**
         * The split parts sit beside the combined userAddress; nothing here keeps the two in step.
         */
        private String detailAddress;
        /** 省市区加详细地址 */
        private String userAddress;
        /** 0 为默认地址 */
        private int addressState;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public int getAddressState() {
            return addressState;
        }
    }
}
