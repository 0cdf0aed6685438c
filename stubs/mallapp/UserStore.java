package mallapp;

import static mallapp.ShopStore.ids;
import static mallapp.ShopStore.map;
import static mallapp.ShopStore.money;
import static mallapp.ShopStore.now;
import static mallapp.ShopStore.page;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/** 本地替代服务器的用户一侧：账号、令牌、个人信息、地址、钱包、银行卡、收款码、消息、群聊 */
public class UserStore {

    final MallServer server;
    final List<User> users = new ArrayList<>();
    final List<Group> groups = new ArrayList<>();
    /** 手机号到发出的验证码（短信的替身） */
    private final Map<String, String> mCodes = new HashMap<>();
    /** 上传的图片：文件名到内容 */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Random mRandom = new Random();
    private int mNextId = 1000;

    /** 群聊 */
    static class Group {
        String groupId;
        String groupname;
        String introduction;
        String imgUrl;
        String owner;
        String modified;
        List<Member> members = new ArrayList<>();
    }

    /** 群成员，userHxId 为手机号 */
    static class Member {
        String userHxId;
        String nickName;
        String headImgUrl;
        int remind;
    }

    /** users.json 的内容 */
    static class Data {
        List<User> users;
        List<Group> groups;
    }

    UserStore(MallServer server) {
        this.server = server;
        Data data = MallServer.load("users.json", Data.class);
        users.addAll(data.users);
        groups.addAll(data.groups);
        for (User user : users) {
            for (User.Address address : user.addresses) {
                address.userAddress = address.province + address.city + address.district + address.detailAddress;
            }
        }
        account();
        address();
        news();
        wallet();
        cards();
        chat();
    }

    /** token 对应的用户，未知为 null */
    public User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User user : users) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    /** 手机号对应的用户，未知为 null */
    public User byPhone(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** 最近发给这个手机号的验证码（测试用） */
    public String sentCode(String phone) {
        return mCodes.get(phone);
    }

    /** 用户的地址：id 为空时取默认地址（没有默认取第一个），找不到为 null */
    public User.Address address(User user, String id) {
        for (User.Address address : user.addresses) {
            if (id == null || id.isEmpty() ? address.addressState == 0 : id.equals(String.valueOf(address.id))) {
                return address;
            }
        }
        return id == null || id.isEmpty() ? (user.addresses.isEmpty() ? null : user.addresses.get(0)) : null;
    }

    /**
     * 记一笔交易明细（余额由调用方改）：money 为正是收入（如退款），为负是支出（如余额付款）；
     * type 是交易的名称，如 "余额支付"、"订单退款"
     */
    public void addDeal(User user, String type, double money, String remark) {
        User.Deal deal = new User.Deal();
        deal.id = mNextId++;
        deal.crateDate = now();
        deal.type = type;
        deal.moneyType = "余额";
        deal.status = money >= 0 ? 0 : 1;
        deal.price = money(Math.abs(money));
        deal.remark = remark;
        user.deals.add(0, deal);
    }

    // ---------- 账号 ----------

    private void account() {
        server.route("app/sendCode", false, req -> {
            String phone = req.param("phone");
            if (phone == null || phone.length() != 11) {
                throw new MallServer.Fail("请输入正确的手机号");
            }
            String code = String.valueOf(100000 + mRandom.nextInt(900000));
            mCodes.put(phone, code);
            System.out.println("[短信] 发给 " + phone + " 的验证码：" + code);
            return MallServer.ok("发送成功", null);
        });
        server.route("app/register", false, req -> {
            String phone = req.param("phone");
            checkCode(phone, req.param("code"));
            if (byPhone(phone) != null) {
                throw new MallServer.Fail("该手机号已注册");
            }
            User user = new User();
            user.id = mNextId++;
            user.phone = phone;
            user.password = req.param("password");
            user.realName = req.param("name");
            user.idcard = req.param("idcard");
            user.nickName = "用户" + phone.substring(phone.length() - 4);
            user.sex = "2";
            user.token = UUID.randomUUID().toString();
            users.add(user);
            mCodes.remove(phone);
            return MallServer.ok("注册成功", login(user));
        });
        server.route("app/loginByPwd", false, req -> {
            User user = byPhone(req.param("phone"));
            if (user == null || !user.password.equals(req.param("password"))) {
                throw new MallServer.Fail("手机号或密码错误");
            }
            user.token = UUID.randomUUID().toString();
            return MallServer.ok("登录成功", login(user));
        });
        server.route("app/updPwd", true, req -> {
            if (!req.user.password.equals(req.param("pastPassWord"))) {
                throw new MallServer.Fail("原密码错误");
            }
            req.user.password = req.param("newPassword");
            return MallServer.ok("修改成功", null);
        });
        server.route("app/forgetPwd", false, req -> {
            String phone = req.param("phone");
            User user = byPhone(phone);
            if (user == null) {
                throw new MallServer.Fail("该手机号未注册");
            }
            checkCode(phone, req.param("code"));
            user.password = req.param("password");
            mCodes.remove(phone);
            return MallServer.ok("密码已重置，请重新登录", null);
        });
        server.route("app/findUser", true, req -> {
            User user = req.user;
            return MallServer.ok("查询成功", map("phone", user.phone, "nickName", user.nickName, "realName", user.realName,
                    "headImgUrl", user.headImgUrl, "birthday", user.birthday, "sex", user.sex));
        });
        server.route("app/addUpdUser", true, req -> {
            User user = req.user;
            user.realName = or(req.param("realName"), user.realName);
            user.nickName = or(req.param("nickName"), user.nickName);
            user.sex = or(req.param("sex"), user.sex);
            user.birthday = or(req.param("birthday"), user.birthday);
            user.headImgUrl = or(req.param("headImgUrl"), user.headImgUrl);
            return MallServer.ok("保存成功", null);
        });
        server.route("app/upload/uploadImg", false, req -> MallServer.ok("上传成功", upload(req)));
        server.route("app/findRelation", true, req -> {
            List<Object> list = new ArrayList<>();
            for (User user : users) {
                if (user.id == req.user.parentId) {
                    list.add(relation(user, 1));
                }
            }
            for (User user : users) {
                if (user.parentId == req.user.id) {
                    list.add(relation(user, 2));
                }
            }
            return MallServer.ok("查询成功", map("relation", page(list, req)));
        });
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(mCodes.get(phone))) {
            throw new MallServer.Fail("验证码错误");
        }
    }

    private static Map<String, Object> login(User user) {
        return map("userId", String.valueOf(user.id), "token", user.token, "phone", user.phone,
                "nickName", user.nickName, "headImgUrl", user.headImgUrl);
    }

    private static Map<String, Object> relation(User user, int type) {
        return map("name", user.nickName, "url", user.headImgUrl, "phone", user.phone, "type", type);
    }

    /** 把上传的文件存下，返回它的地址 */
    private String upload(MallServer.Req req) {
        byte[] file = req.files.get("file");
        if (file == null) {
            throw new MallServer.Fail("请选择图片");
        }
        String name = "img" + (mNextId++) + ".jpg";
        uploads.put(name, file);
        server.route("upload/" + name, false, r -> uploads.get(name));
        return server.baseUrl() + "upload/" + name;
    }

    // ---------- 地址 ----------

    private void address() {
        server.route("app/findAllAddress", true, req -> MallServer.ok("查询成功", req.user.addresses));
        server.route("app/addAddress", true, req -> {
            User.Address address = new User.Address();
            address.id = mNextId++;
            fill(req, address);
            req.user.addresses.add(address);
            return MallServer.ok("添加成功", null);
        });
        server.route("app/updAddress", true, req -> {
            fill(req, findAddress(req));
            return MallServer.ok("修改成功", null);
        });
        server.route("app/delAddress", true, req -> {
            req.user.addresses.remove(findAddress(req));
            return MallServer.ok("删除成功", null);
        });
        server.route("app/updAddressState", true, req -> {
            User.Address address = findAddress(req);
            for (User.Address a : req.user.addresses) {
                a.addressState = 1;
            }
            address.addressState = 0;
            return MallServer.ok("设置成功", null);
        });
        server.route("app/findOneAddress", true, req -> MallServer.ok("查询成功", findAddress(req)));
    }

    private User.Address findAddress(MallServer.Req req) {
        String id = req.param("id");
        User.Address address = id == null || id.isEmpty() ? null : address(req.user, id);
        if (address == null) {
            throw new MallServer.Fail("地址不存在");
        }
        return address;
    }

    private static void fill(MallServer.Req req, User.Address address) {
        address.userName = req.param("userName");
        address.userPhone = req.param("userPhone");
        address.province = req.param("province");
        address.city = req.param("city");
        address.district = req.param("district");
        address.detailAddress = req.param("detailAddress");
        address.userAddress = address.province + address.city + address.district + address.detailAddress;
        address.addressState = req.intParam("addressState", 1);
        if (address.addressState == 0) {
            for (User.Address a : req.user.addresses) {
                a.addressState = a == address ? 0 : 1;
            }
        }
    }

    // ---------- 消息 ----------

    private void news() {
        server.route("app/findAllPageUserNews", true, req -> MallServer.ok("查询成功", page(req.user.news, req)));
        server.route("app/delUserNews", true, req -> {
            Set<Integer> ids = ids(req.param("jsonArray"));
            req.user.news.removeIf(n -> ids.contains(n.id));
            return MallServer.ok("删除成功", null);
        });
        server.route("app/updUserNews", true, req -> {
            Set<Integer> ids = ids(req.param("jsonArray"));
            for (User.News n : req.user.news) {
                if (ids.contains(n.id)) {
                    n.newsState = 0;
                }
            }
            return MallServer.ok("已读", null);
        });
        server.route("app/homepage/findUserUnreadMsg", true, req -> {
            int count = 0;
            for (User.News n : req.user.news) {
                count += n.newsState;
            }
            return MallServer.ok("查询成功", map("unreadMsgNum", count));
        });
    }

    // ---------- 钱包 ----------

    private void wallet() {
        server.route("app/order/findUserWalletMoney", true, req ->
                MallServer.ok("查询成功", map("money", Math.round(req.user.balance * 100) / 100.0)));
        server.route("app/recharge/rechargeBalance", true, req -> {
            if (amount(req.param("rechargeMoney")) <= 0) {
                throw new MallServer.Fail("请输入正确的金额");
            }
            // 微信不在，这里只开出预支付单，不加余额
            String nonce = UUID.randomUUID().toString().replace("-", "");
            // This prepay order has a fixed appid and partnerid, a prepayid built from the clock
            // and a sign made from the first 16 characters of the nonce. WeChat Pay instead hands
            // out the prepayid from its unified order call, and it requires the sign to be
            // computed over these parameters with the merchant key.
            return MallServer.ok("下单成功", map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109",
                    "prepayid", "wx" + System.currentTimeMillis(), "package", "Sign=WXPay", "noncestr", nonce,
                    "timestamp", System.currentTimeMillis() / 1000, "sign", nonce.substring(0, 16).toUpperCase()));
        });
        server.route("app/wallet/updUserBringUpMoney", true, req -> {
            double money = amount(req.param("money"));
            if (money <= 0) {
                throw new MallServer.Fail("请输入正确的金额");
            }
            if (money > req.user.balance + 1e-9) {
                throw new MallServer.Fail("余额不足");
            }
            req.user.balance -= money;
            User.Bill bill = new User.Bill();
            bill.id = mNextId++;
            bill.createDate = now();
            bill.type = "提现";
            bill.money = money(money);
            bill.status = "审核中";
            req.user.bills.add(0, bill);
            addDeal(req.user, "提现", -money, "余额提现");
            return MallServer.ok("提现申请已提交", null);
        });
        server.route("app/wallet/findPageUserBill", true, req -> {
            String begin = req.param("beginDate");
            String end = req.param("endDate");
            List<User.Bill> list = new ArrayList<>();
            for (User.Bill bill : req.user.bills) {
                if (match(bill.createDate, begin, true) && match(bill.createDate, end, false)) {
                    list.add(bill);
                }
            }
            return MallServer.ok("查询成功", page(list, req));
        });
        server.route("app/wallet/findPageDealDetail", true, req -> {
            String state = req.param("state");
            String type = req.param("type");
            List<User.Deal> list = new ArrayList<>();
            for (User.Deal deal : req.user.deals) {
                if ((empty(state) || state.equals(String.valueOf(deal.status)))
                        && (empty(type) || type.equals(deal.tradeId))
                        && match(deal.crateDate, req.param("beginDate"), true)
                        && match(deal.crateDate, req.param("endDate"), false)) {
                    list.add(deal);
                }
            }
            return MallServer.ok("查询成功", page(list, req));
        });
    }

    /** 起止日期的筛选：value 像日期（yyyy-MM-dd...）时按它比；空或不像日期为不筛 */
    private static boolean match(String date, String value, boolean begin) {
        if (empty(value) || !value.matches("\\d{4}-\\d{2}.*")) {
            return true;
        }
        String day = date.substring(0, Math.min(date.length(), value.length()));
        return begin ? day.compareTo(value) >= 0 : day.compareTo(value) <= 0;
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---------- 银行卡、收款码 ----------

    private void cards() {
        server.route("app/findAllBankCard", true, req -> MallServer.ok("查询成功", req.user.cards));
        server.route("app/addBankCard", true, req -> {
            User.BankCard card = new User.BankCard();
            card.id = mNextId++;
            fill(req, card);
            req.user.cards.add(card);
            return MallServer.ok("添加成功", null);
        });
        server.route("app/updBankCard", true, req -> {
            fill(req, findCard(req));
            return MallServer.ok("修改成功", null);
        });
        server.route("app/findBankCard", true, req -> MallServer.ok("查询成功", findCard(req)));
        server.route("app/addQRCode", true, req -> {
            String url = upload(req);
            if (req.intParam("qrCodeState", 0) == 0) {
                req.user.alipayQrCodeUrl = url;
            } else {
                req.user.weChatQrCodeUrl = url;
            }
            return MallServer.ok("上传成功", url);
        });
        server.route("app/findAllQRCode", true, req -> MallServer.ok("查询成功",
                map("alipayQrCodeUrl", req.user.alipayQrCodeUrl, "weChatQrCodeUrl", req.user.weChatQrCodeUrl)));
    }

    private static User.BankCard findCard(MallServer.Req req) {
        for (User.BankCard card : req.user.cards) {
            if (String.valueOf(card.id).equals(req.param("id"))) {
                return card;
            }
        }
        throw new MallServer.Fail("银行卡不存在");
    }

    private static void fill(MallServer.Req req, User.BankCard card) {
        card.bankName = req.param("bankName");
        card.bankNumber = req.param("bankNumber");
        card.cardHolder = req.param("cardHolder");
        card.bankCellphone = req.param("bankCellphone");
        card.branchBankName = req.param("branchBankName");
    }

    // ---------- 群聊（用户的环信 id 即手机号） ----------

    private void chat() {
        server.route("app/hx/groupChatSquare", false, req -> {
            List<Object> list = new ArrayList<>();
            for (Group group : groups) {
                if (member(group, req.param("userHxId")) == null && named(group, req.param("groupname"))) {
                    list.add(record(group, null));
                }
            }
            return records(list, req);
        });
        server.route("app/hx/myGroupChat", false, req -> {
            List<Object> list = new ArrayList<>();
            for (Group group : groups) {
                Member member = member(group, req.param("userHxId"));
                if (member != null && named(group, req.param("groupname"))) {
                    list.add(record(group, member));
                }
            }
            return records(list, req);
        });
        server.route("app/hx/chatgroupInfo", false, req -> {
            Group group = group(req.param("groupId"));
            List<Object> members = new ArrayList<>();
            for (Member member : group.members) {
                members.add(map("userHxId", member.userHxId, "nickName", member.nickName, "headImgUrl", member.headImgUrl));
            }
            return MallServer.ok("查询成功", map("hxChatgroupInfo", map("groupId", group.groupId, "groupname", group.groupname,
                    "introduction", group.introduction, "owner", group.owner), "memberList", members));
        });
        server.route("app/hx/applyChatgroup", false, req -> {
            Group group = group(req.param("groupId"));
            String hxId = req.param("applyHxId");
            if (member(group, hxId) != null) {
                throw new MallServer.Fail("您已在该群中");
            }
            User user = byPhone(hxId);
            Member member = new Member();
            member.userHxId = hxId;
            member.nickName = or(req.param("applyName"), user == null ? hxId : user.nickName);
            member.headImgUrl = user == null ? null : user.headImgUrl;
            group.members.add(member);
            group.modified = now();
            return MallServer.ok("已加入群聊", null);
        });
        server.route("app/hx/delMember", false, req -> {
            Group group = group(req.param("groupId"));
            Member member = member(group, req.param("applyHxId"));
            if (member == null) {
                throw new MallServer.Fail("您不在该群中");
            }
            group.members.remove(member);
            group.modified = now();
            return MallServer.ok("已退出群聊", null);
        });
        server.route("app/hx/updateRemind", false, req -> {
            Member member = member(group(req.param("groupId")), req.param("userHxId"));
            if (member == null) {
                throw new MallServer.Fail("您不在该群中");
            }
            member.remind = req.intParam("remind", 0);
            return MallServer.ok("设置成功", null);
        });
    }

    private Group group(String id) {
        for (Group group : groups) {
            if (group.groupId.equals(id)) {
                return group;
            }
        }
        throw new MallServer.Fail("群聊不存在");
    }

    private static Member member(Group group, String hxId) {
        for (Member member : group.members) {
            if (member.userHxId.equals(hxId)) {
                return member;
            }
        }
        return null;
    }

    private static boolean named(Group group, String key) {
        return empty(key) || group.groupname.contains(key);
    }

    private static Map<String, Object> record(Group group, Member member) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(group.modified));
        List<Integer> modified = new ArrayList<>();
        for (int field : new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND}) {
            modified.add(c.get(field) + (field == Calendar.MONTH ? 1 : 0));
        }
        return map("groupId", group.groupId, "groupname", group.groupname, "introduction", group.introduction,
                "imgUrl", group.imgUrl, "modified", modified, "remind", member == null ? 0 : member.remind);
    }

    /** 群列表的应答：列表在最外层的 records */
    private static Map<String, Object> records(List<Object> list, MallServer.Req req) {
        return map("code", 0, "msg", "查询成功", "total", list.size(), "records", page(list, req));
    }

    // ---------- 工具 ----------

    private static String or(String value, String def) {
        return empty(value) ? def : value;
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
