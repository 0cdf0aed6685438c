package mallapp;

/** 本地替代服务器里的一个用户 */
public class User {
    public int id;
    public String phone;
    public String password;
    public String token;
    /** 钱包余额 */
    public double balance;
}
