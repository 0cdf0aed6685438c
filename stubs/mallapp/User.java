package mallapp;

import java.util.ArrayList;
import java.util.List;

/** 本地替代服务器里的一个用户 */
public class User {
    public int id;
    public String phone;
    public String password;
    public String token;
    /** 钱包余额 */
    public double balance;
    public String nickName;
    public String realName;
    public String idcard;
    /** 性别：1 男，0 女，2 保密 */
    public String sex;
    public String birthday;
    public String headImgUrl;
    /** 推荐人的 id，0 为没有 */
    public int parentId;
    public String alipayQrCodeUrl;
    public String weChatQrCodeUrl;
    public List<Address> addresses = new ArrayList<>();
    public List<BankCard> cards = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    /** 提现记录 */
    public List<Bill> bills = new ArrayList<>();
    /** 交易明细 */
    public List<Deal> deals = new ArrayList<>();

    /** 收货地址，字段即应答的字段 */
    public static class Address {
        public int id;
        public String userName;
        public String userPhone;
        public String province;
        public String city;
        public String district;
        public String detailAddress;
        public String userAddress;
        /** 0 为默认地址 */
        public int addressState = 1;
    }

    public static class BankCard {
        public int id;
        public String bankName;
        public String bankNumber;
        public String cardHolder;
        public String bankCellphone;
        public String branchBankName;
    }

    /** 消息 */
    public static class News {
        public int id;
        public String newsTitle;
        public String newsContent;
        /** 1 未读，0 已读 */
        public int newsState = 1;
        public String createDate;
    }

    /** 提现记录 */
    public static class Bill {
        public int id;
        public String createDate;
        public String type;
        public String money;
        public String status;
    }

    /** 交易明细 */
    public static class Deal {
        public int id;
        public String crateDate;
        public String type;
        public String moneyType;
        /** 0 收入，1 支出 */
        public int status;
        public String price;
        public String remark;
        /** 交易类别：1 分红，0 其他（明细按它筛选） */
        public String tradeId = "0";
    }
}
