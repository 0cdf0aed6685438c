package mallapp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** 本地替代服务器的商城一侧：首页、分类、商品、详情、库存、评价、收藏、购物车、订单、物流 */
public class ShopStore {

    /** 订单状态：0 待付款 1 待发货 2 待收货 3 待评价 4 退款中 5 退款成功 7 交易成功 8 已取消 */
    public static final int UNPAID = 0, TO_SEND = 1, TO_RECEIVE = 2, TO_REVIEW = 3, REFUNDING = 4, REFUNDED = 5, DONE = 7, CANCELLED = 8;

    final MallServer server;
    public final ShopData data;
    /** 用户 id 到其购物车、收藏的商品 id（新的在前） */
    public final Map<Integer, List<CartItem>> carts = new HashMap<>();
    public final Map<Integer, List<Integer>> collections = new HashMap<>();
    private int mNextCartId = 1;
    private int mNextOrderId;

    ShopStore(MallServer server) {
        this.server = server;
        data = MallServer.load("shop.json", ShopData.class);
        for (Order o : data.orders) {
            mNextOrderId = Math.max(mNextOrderId, o.id + 1);
        }
        routes();
    }

    // ---------- 数据 ----------

    public static class ShopData {
        public List<Category> categories;
        public List<Goods> goods;
        public List<Ad> banners;
        public List<Ad> activities;
        public List<Review> reviews;
        public List<Order> orders;
    }

    public static class Category {
        public int id;
        public String name;
        public String image;
        public List<Category> children = new ArrayList<>();
    }

    public static class Goods {
        public int id;
        public int catId;
        public String name;
        public String remark;
        public List<String> images;
        public String content;
        public double marketPrice;
        public int salesSum;
        public int giveIntegral;
        public boolean freeShipping;
        public int onSale;
        public boolean recommend;
        public boolean isNew;
        public List<Map<String, String>> props;
        public List<Spec> specs;
        public List<Sku> skus;
    }

    public static class Spec {
        public int id;
        public String name;
        public List<SpecItem> items;
    }

    public static class SpecItem {
        public int id;
        public String item;
        public String url;
    }

    /** 一种规格组合：items 为各规格值的 id */
    public static class Sku {
        public int id;
        public List<Integer> items;
        public double price;
        public int stock;
    }

    public static class Ad {
        public int id;
        public String url;
        public int goodsId;
    }

    public static class Review {
        public int id;
        public int goodsId;
        public String userName;
        public String headImgUrl;
        public String skuName;
        public String createDate;
        public String content;
        public int score;
        public String rank;
        public List<String> imgs = new ArrayList<>();
    }

    public static class CartItem {
        public int id;
        public int goodsId;
        public int skuId;
        public int num;
    }

    public static class Order {
        public int id;
        public int userId;
        public String code;
        public int state;
        /** 0 已提醒发货 1 未提醒 */
        public int urge = 1;
        public String createDate;
        public String remark;
        public String receiveName;
        public String receivePhone;
        public String receiveAddress;
        public int freight;
        public List<OrderItem> items = new ArrayList<>();
        public String expressName;
        public String trackNumber;
        public List<Map<String, String>> tracks = new ArrayList<>();
        public String refundReason;
    }

    public static class OrderItem {
        public int goodsId;
        public int skuId;
        public int num;
        public double price;
    }

    // ---------- 查找 ----------

    public Goods goods(int id) {
        for (Goods goods : data.goods) {
            if (goods.id == id) {
                return goods;
            }
        }
        throw new MallServer.Fail("商品不存在");
    }

    public Sku sku(Goods goods, int skuId) {
        for (Sku sku : goods.skus) {
            if (sku.id == skuId) {
                return sku;
            }
        }
        throw new MallServer.Fail("请选择商品规格");
    }

    /** 传入的 sku 为空时：没有规格的商品取唯一的 sku，有规格的取第一个有货的 */
    Sku skuOrDefault(Goods goods, String skuId) {
        if (skuId != null && !skuId.trim().isEmpty()) {
            return sku(goods, Integer.parseInt(skuId.trim()));
        }
        for (Sku sku : goods.skus) {
            if (sku.stock > 0) {
                return sku;
            }
        }
        return goods.skus.get(0);
    }

    /** sku 的规格文字，如 "白色,L" */
    public String skuName(Goods goods, Sku sku) {
        List<String> names = new ArrayList<>();
        for (Spec spec : goods.specs) {
            for (SpecItem item : spec.items) {
                if (sku.items.contains(item.id)) {
                    names.add(item.item);
                }
            }
        }
        return String.join(",", names);
    }

    public int stock(Goods goods) {
        int sum = 0;
        for (Sku sku : goods.skus) {
            sum += sku.stock;
        }
        return sum;
    }

    public double minPrice(Goods goods) {
        double min = Double.MAX_VALUE;
        for (Sku sku : goods.skus) {
            min = Math.min(min, sku.price);
        }
        return min;
    }

    public Order order(User user, String id, boolean byCode) {
        for (Order order : data.orders) {
            if (order.userId == user.id && (byCode ? order.code.equals(id) : String.valueOf(order.id).equals(id))) {
                return order;
            }
        }
        throw new MallServer.Fail("订单不存在");
    }

    public double total(Order order) {
        double sum = order.freight;
        for (OrderItem item : order.items) {
            sum += item.price * item.num;
        }
        return Math.round(sum * 100) / 100.0;
    }

    public List<CartItem> cart(User user) {
        return carts.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    public List<Integer> collection(User user) {
        return collections.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    // ---------- 应答的小工具 ----------

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** 图片地址：相对路径挂在本服务器下 */
    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + path;
    }

    static <T> List<T> page(List<T> list, MallServer.Req req) {
        int page = Math.max(1, req.intParam("page", 1));
        int limit = Math.max(1, req.intParam("limit", 10));
        int from = Math.min(list.size(), (page - 1) * limit);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    static Set<Integer> ids(String text) {
        Set<Integer> ids = new HashSet<>();
        if (text != null) {
            for (String s : text.split(",")) {
                if (!s.trim().isEmpty()) {
                    ids.add(Integer.parseInt(s.trim()));
                }
            }
        }
        return ids;
    }

    static String need(MallServer.Req req, String name, String msg) {
        String v = req.param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new MallServer.Fail(msg);
        }
        return v.trim();
    }

    Map<String, Object> goodsRecord(Goods g) {
        return map("id", g.id, "goodsName", g.name, "goodsRemark", g.remark, "shopPrice", money(minPrice(g)),
                "goodsUrl", url(g.images.get(0)), "salesSum", g.salesSum);
    }

    /** 商品分页（原接口直接回分页对象：records、total...） */
    Map<String, Object> goodsPage(List<Goods> list, MallServer.Req req) {
        String price = req.param("price");
        String sales = req.param("salesVolume");
        if (price != null && !price.isEmpty()) {
            Comparator<Goods> c = Comparator.comparingDouble(this::minPrice);
            list.sort("desc".equals(price) ? c.reversed() : c);
        } else if (sales != null && !sales.isEmpty()) {
            Comparator<Goods> c = Comparator.comparingInt(g -> g.salesSum);
            list.sort("asc".equals(sales) ? c : c.reversed());
        }
        List<Map<String, Object>> records = new ArrayList<>();
        for (Goods g : page(list, req)) {
            records.add(goodsRecord(g));
        }
        int limit = Math.max(1, req.intParam("limit", 10));
        return map("code", 0, "msg", "查询成功", "total", list.size(), "size", limit,
                "current", req.intParam("page", 1), "pages", (list.size() + limit - 1) / limit, "records", records);
    }

    List<Goods> search(String keyWord, String catId, boolean onlyNew) {
        Set<Integer> cats = new HashSet<>();
        if (catId != null && !catId.isEmpty()) {
            int cat = Integer.parseInt(catId.trim());
            cats.add(cat);
            for (Category one : data.categories) {
                if (one.id == cat) {
                    for (Category two : one.children) {
                        cats.add(two.id);
                    }
                }
            }
        }
        List<Goods> list = new ArrayList<>();
        for (Goods g : data.goods) {
            if (g.onSale == 1 && (!onlyNew || g.isNew) && (cats.isEmpty() || cats.contains(g.catId))
                    && (keyWord == null || keyWord.isEmpty() || g.name.contains(keyWord) || g.remark.contains(keyWord))) {
                list.add(g);
            }
        }
        return list;
    }

    // ---------- 接口 ----------

    private void routes() {
        home();
        goods();
        cartAndCheckout();
        orders();
    }

    /** 首页的新品网页（data: 地址）：每件新品一个链接，WebView 截下 id= 打开详情 */
    String newGoodsPage() throws Exception {
        StringBuilder html = new StringBuilder("<html><body>");
        for (Goods g : search(null, null, true)) {
            html.append("<p><a href=\"").append(server.baseUrl()).append("goods?id=").append(g.id).append("\">")
                    .append(g.name).append(" ¥").append(money(minPrice(g))).append("</a></p>");
        }
        return "data:text/html;charset=utf-8," + URLEncoder.encode(html.append("</body></html>").toString(), "UTF-8").replace("+", "%20");
    }

    private void home() {
        server.route("app/homepage/getHomePage", false, req -> {
            List<Object> banners = new ArrayList<>();
            for (Ad ad : data.banners) {
                banners.add(map("id", ad.id, "advertisingUrl", url(ad.url), "goodsId", ad.goodsId));
            }
            List<Object> categories = new ArrayList<>();
            for (Category c : data.categories) {
                categories.add(map("id", c.id, "categoryName", c.name, "categoryImage", url(c.image)));
            }
            List<Object> activities = new ArrayList<>();
            for (Ad ad : data.activities) {
                activities.add(map("id", ad.id, "advertisingUrl", url(ad.url), "goodsId", String.valueOf(ad.goodsId)));
            }
            List<Object> goods = new ArrayList<>();
            for (Goods g : data.goods) {
                if (g.recommend && g.onSale == 1) {
                    goods.add(map("goodsId", g.id, "goodsName", g.name, "goodsGoodsRemark", g.remark,
                            "goodsShopPrice", money(minPrice(g)), "goodsUrl", url(g.images.get(0))));
                }
            }
            return MallServer.ok("查询成功", map("carouselAdvertisingList", banners, "categoryList", categories,
                    "activityAdvertisingList", activities, "goodsMap", goods,
                    "newGoodUrl", newGoodsPage()));
        });
        server.route("app/homepage/moreActivityAdvertising", false, req -> {
            List<Object> list = new ArrayList<>();
            for (Ad ad : page(data.activities, req)) {
                list.add(map("id", ad.id, "advertisingUrl", url(ad.url), "goodsId", ad.goodsId));
            }
            return MallServer.ok("查询成功", list);
        });
        server.route("app/homepage/moreNewGoods", false,
                req -> goodsPage(search(req.param("keyWord"), null, true), req));
        server.route("app/goods/goodsList", false,
                req -> goodsPage(search(req.param("keyWord"), req.param("catId"), false), req));
        server.route("app/goodsCategory/getGoodsCategory", false, req -> {
            List<Object> list = new ArrayList<>();
            for (Category one : data.categories) {
                List<Object> children = new ArrayList<>();
                for (Category two : one.children) {
                    children.add(map("id", two.id, "name", two.name, "imgsrc", url(two.image)));
                }
                list.add(map("id", one.id, "name", one.name, "imgsrc", url(one.image), "childList", children));
            }
            return MallServer.ok("查询成功", list);
        });
    }

    private void goods() {
        server.route("app/goodsDetails/findGoodsDetails", false, req -> {
            Goods g = goods(Integer.parseInt(need(req, "id", "商品不存在")));
            List<String> images = new ArrayList<>();
            for (String image : g.images) {
                images.add(url(image));
            }
            List<Object> specs = new ArrayList<>();
            for (Spec spec : g.specs) {
                List<Object> items = new ArrayList<>();
                for (SpecItem item : spec.items) {
                    items.add(map("id", item.id, "item", item.item, "url", url(item.url)));
                }
                specs.add(map("id", spec.id, "skuName", spec.name, "sku_item", items));
            }
            boolean collected = req.user != null && collection(req.user).contains(g.id);
            return MallServer.ok("查询成功", map("id", g.id, "goodsName", g.name, "goodsRemark", g.remark,
                    "imgUrl", images.get(0), "goodsImgUrls", images,
                    "goodsContent", g.content.replace("src=\"img/", "src=\"" + server.baseUrl() + "img/"),
                    "shopPrice", money(minPrice(g)), "marketPrice", money(g.marketPrice), "storeCount", stock(g),
                    "salesSum", g.salesSum, "giveIntegral", g.giveIntegral, "isFreeShipping", g.freeShipping,
                    "collectState", collected ? 0 : 1, "goodsSpecifications", specs, "goodsProPerts", g.props));
        });
        // 所选规格值对应的 sku；没选全时回合计库存和最低价
        server.route("app/goodsDetails/findGoodsStoreCount", false, req -> {
            Goods g = goods(Integer.parseInt(need(req, "id", "商品不存在")));
            Set<Integer> chosen = ids(req.param("skuItemIds"));
            List<Sku> match = new ArrayList<>();
            for (Sku sku : g.skus) {
                if (sku.items.containsAll(chosen)) {
                    match.add(sku);
                }
            }
            if (match.isEmpty()) {
                throw new MallServer.Fail("没有该规格的商品");
            }
            boolean exact = match.size() == 1 && chosen.size() == g.specs.size();
            int stock = 0;
            double price = Double.MAX_VALUE;
            for (Sku sku : match) {
                stock += sku.stock;
                price = Math.min(price, sku.price);
            }
            return MallServer.ok("查询成功", map("skuPriceId", exact ? String.valueOf(match.get(0).id) : "",
                    "price", money(price), "storeCount", stock));
        });
        server.route("app/goodsDetails/findPageGoodsEvaluate", false, req -> {
            int goodsId = Integer.parseInt(need(req, "id", "商品不存在"));
            List<Review> list = new ArrayList<>();
            for (Review r : data.reviews) {
                if (r.goodsId == goodsId) {
                    list.add(0, r);
                }
            }
            List<Object> page = new ArrayList<>();
            for (Review r : page(list, req)) {
                List<String> imgs = new ArrayList<>();
                for (String img : r.imgs) {
                    imgs.add(url(img));
                }
                page.add(map("id", r.id, "realName", r.userName, "headImgUrl", url(r.headImgUrl), "skuName", r.skuName,
                        "createDate", r.createDate, "content", r.content, "score", r.score, "rank", r.rank,
                        "imgs", imgs.isEmpty() ? null : imgs));
            }
            Map<String, Object> answer = MallServer.ok("查询成功", page);
            answer.put("count", list.size());
            return answer;
        });
        // 收藏：collType 1 为商品，collIds/collId 为商品 id（可用逗号分隔）
        server.route("app/addUserCollection", true, req -> {
            List<Integer> mine = collection(req.user);
            for (int id : ids(need(req, "collIds", "请选择商品"))) {
                goods(id);
                if (!mine.contains(id)) {
                    mine.add(0, id);
                }
            }
            return MallServer.ok("收藏成功", null);
        });
        server.route("app/delUserCollection", true, req -> {
            collection(req.user).removeAll(ids(need(req, "collId", "请选择商品")));
            return MallServer.ok("取消收藏成功", null);
        });
        server.route("app/findPageCollection", true, req -> {
            List<Object> list = new ArrayList<>();
            for (int id : page(collection(req.user), req)) {
                Goods g = goods(id);
                list.add(map("id", g.id, "goodsId", String.valueOf(g.id), "goodsName", g.name, "goodsRemark", g.remark,
                        "shopPrice", money(minPrice(g)), "goodsUrl", url(g.images.get(0))));
            }
            return MallServer.ok("查询成功", list);
        });
    }

    private void cartAndCheckout() {
        server.route("app/shopCart/findAllPageShopCdartGoods", true, req -> {
            List<CartItem> cart = cart(req.user);
            List<Object> list = new ArrayList<>();
            for (CartItem item : page(cart, req)) {
                Goods g = goods(item.goodsId);
                Sku sku = sku(g, item.skuId);
                list.add(map("id", item.id, "goodsId", String.valueOf(g.id), "skuPriceId", String.valueOf(sku.id),
                        "goodsName", g.name, "goodsTitle", skuName(g, sku), "url", url(g.images.get(0)),
                        "goodsMoney", money(sku.price), "num", item.num, "totalPrice", money(sku.price * item.num),
                        "isOnSale", g.onSale, "storeCount", sku.stock));
            }
            Map<String, Object> answer = MallServer.ok("查询成功", list);
            answer.put("count", cart.size());
            return answer;
        });
        // 一件商品只占一条（App 按商品 id 结算、删除）：再加时换成这次的规格（没传规格则不变）、累加数量，超过库存拒绝
        server.route("app/shopCart/addShopCartGoods", true, req -> {
            Goods g = goods(Integer.parseInt(need(req, "goodsId", "商品不存在")));
            int num = Math.max(1, req.intParam("num", 1));
            CartItem found = null;
            for (CartItem item : cart(req.user)) {
                if (item.goodsId == g.id) {
                    found = item;
                }
            }
            String skuId = req.param("skuPriceId");
            Sku sku = found != null && (skuId == null || skuId.trim().isEmpty()) ? sku(g, found.skuId) : skuOrDefault(g, skuId);
            if ((found == null ? 0 : found.num) + num > sku.stock) {
                throw new MallServer.Fail("库存不足");
            }
            if (found == null) {
                found = new CartItem();
                found.id = mNextCartId++;
                found.goodsId = g.id;
                cart(req.user).add(0, found);
            }
            found.skuId = sku.id;
            found.num += num;
            return MallServer.ok("添加成功", map("id", found.id, "goodsId", g.id, "num", found.num));
        });
        // arrayIds 为购物车里选中商品的 id（ShopCarAdapter.getChooseGoodsId）
        server.route("app/shopCart/delShopCartGoods", true, req -> {
            Set<Integer> ids = ids(need(req, "arrayIds", "请选择商品"));
            cart(req.user).removeIf(item -> ids.contains(item.goodsId));
            return MallServer.ok("删除成功", null);
        });
        server.route("app/shopCart/updShopCartGoodsNum", true, req -> {
            int id = req.intParam("id", 0);
            int num = req.intParam("num", 0);
            for (CartItem item : cart(req.user)) {
                if (item.id == id) {
                    Sku sku = sku(goods(item.goodsId), item.skuId);
                    if (num < 1) {
                        throw new MallServer.Fail("数量不能小于1");
                    }
                    if (num > sku.stock) {
                        throw new MallServer.Fail("库存不足");
                    }
                    item.num = num;
                    return MallServer.ok("修改成功", map("id", id, "num", num, "goodsPiceNum", money(sku.price * num)));
                }
            }
            throw new MallServer.Fail("购物车里没有该商品");
        });
        server.route("app/order/findGoodsOrder", true, req -> {
            String arrayIds = need(req, "arrayIds", "请选择商品");
            Order draft = draft(req.user, fromCart(req.user, arrayIds));
            Map<String, Object> answer = confirm(req.user, draft);
            answer.put("arrayIds", arrayIds);
            return MallServer.ok("查询成功", answer);
        });
        server.route("app/order/findGoodsDetailsOrder", true, req -> {
            OrderItem item = buyNow(req.param("goodsId"), req.param("skuId"), req.intParam("goodsNum", 1));
            Map<String, Object> answer = confirm(req.user, draft(req.user, Arrays.asList(item)));
            answer.put("goodsId", String.valueOf(item.goodsId));
            answer.put("goodsNum", item.num);
            answer.put("skuId", String.valueOf(item.skuId));
            return MallServer.ok("查询成功", answer);
        });
        server.route("app/order/addOrder", true, req -> {
            String arrayIds = need(req, "arrayIds", "请选择商品");
            Order order = place(req, fromCart(req.user, arrayIds));
            Set<Integer> ids = ids(arrayIds);
            cart(req.user).removeIf(item -> ids.contains(item.goodsId));
            return MallServer.ok("下单成功", order.code);
        });
        server.route("app/order/addGoodsDetailsOrder", true, req -> {
            OrderItem item = buyNow(req.param("goodsId"), req.param("skuId"), req.intParam("goodsNum", 1));
            return MallServer.ok("下单成功", place(req, Arrays.asList(item)).code);
        });
        // payType 1 余额：扣余额、记账、减库存、待发货；payType 2 微信：回预支付单，订单仍待付款
        server.route("app/shopCart/payShopCartGoods", true, req -> {
            Order order = order(req.user, need(req, "orderNumber", "订单不存在"), true);
            if (order.state != UNPAID) {
                throw new MallServer.Fail("订单已支付或已关闭");
            }
            double total = total(order);
            String payType = req.param("payType");
            if ("2".equals(payType) || "wx".equalsIgnoreCase(payType)) {
                // These prepay fields are made up locally: the sign is the order code's hash, not
                // a WeChat Pay signature, and the order stays unpaid.
                return MallServer.ok("下单成功", map("appid", "wx_local_app", "partnerid", "local_partner",
                        "prepayid", "wx" + order.code, "package", "Sign=WXPay", "noncestr", Long.toHexString(System.nanoTime()),
                        "timestamp", System.currentTimeMillis() / 1000, "sign", Integer.toHexString(order.code.hashCode())));
            }
            if (req.user.balance < total) {
                throw new MallServer.Fail("余额不足");
            }
            for (OrderItem item : order.items) {
                if (sku(goods(item.goodsId), item.skuId).stock < item.num) {
                    throw new MallServer.Fail("库存不足");
                }
            }
            for (OrderItem item : order.items) {
                Goods g = goods(item.goodsId);
                sku(g, item.skuId).stock -= item.num;
                g.salesSum += item.num;
            }
            req.user.balance = Math.round((req.user.balance - total) * 100) / 100.0;
            server.users.addDeal(req.user, "余额支付", -total, "订单" + order.code);
            order.state = TO_SEND;
            return MallServer.ok("支付成功", null);
        });
    }

    /** 购物车里所选商品的各条 */
    List<OrderItem> fromCart(User user, String arrayIds) {
        Set<Integer> ids = ids(arrayIds);
        List<OrderItem> items = new ArrayList<>();
        for (CartItem c : cart(user)) {
            if (ids.contains(c.goodsId)) {
                OrderItem item = new OrderItem();
                item.goodsId = c.goodsId;
                item.skuId = c.skuId;
                item.num = c.num;
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            throw new MallServer.Fail("购物车里没有所选商品");
        }
        return items;
    }

    OrderItem buyNow(String goodsId, String skuId, int num) {
        if (goodsId == null) {
            throw new MallServer.Fail("商品不存在");
        }
        Goods g = goods(Integer.parseInt(goodsId.trim()));
        if ((skuId == null || skuId.trim().isEmpty()) && !g.specs.isEmpty()) {
            throw new MallServer.Fail("请选择商品规格");
        }
        OrderItem item = new OrderItem();
        item.goodsId = g.id;
        item.skuId = skuOrDefault(g, skuId).id;
        item.num = Math.max(1, num);
        return item;
    }

    /** 按当前价格算好、查过库存的订单草稿 */
    Order draft(User user, List<OrderItem> items) {
        Order order = new Order();
        order.userId = user.id;
        for (OrderItem item : items) {
            Goods g = goods(item.goodsId);
            Sku sku = sku(g, item.skuId);
            if (g.onSale != 1) {
                throw new MallServer.Fail(g.name + "已下架");
            }
            if (item.num > sku.stock) {
                throw new MallServer.Fail(g.name + "库存不足");
            }
            item.price = sku.price;
            order.items.add(item);
        }
        return order;
    }

    Map<String, Object> confirm(User user, Order draft) {
        Map<String, Object> answer = map("goodsList", orderGoods(draft), "sumPrice", money(total(draft)), "freight", draft.freight);
        User.Address address = server.users.address(user, null);
        if (address != null) {
            answer.put("addressId", String.valueOf(address.id));
            answer.put("receiveName", address.userName);
            answer.put("receivePhone", address.userPhone);
            answer.put("receiveAddress", fullAddress(address));
        }
        return answer;
    }

    static String fullAddress(User.Address a) {
        return a.province + a.city + a.district + a.detailAddress;
    }

    Order place(MallServer.Req req, List<OrderItem> items) {
        Order order = draft(req.user, items);
        User.Address address = server.users.address(req.user, need(req, "addressId", "请选择收货地址"));
        if (address == null) {
            throw new MallServer.Fail("请选择收货地址");
        }
        order.receiveName = address.userName;
        order.receivePhone = address.userPhone;
        order.receiveAddress = fullAddress(address);
        order.remark = req.param("remark");
        order.id = mNextOrderId++;
        order.createDate = now();
        order.code = "YL" + order.createDate.replaceAll("\\D", "") + order.id;
        order.state = UNPAID;
        data.orders.add(order);
        return order;
    }

    List<Object> orderGoods(Order order) {
        List<Object> list = new ArrayList<>();
        for (OrderItem item : order.items) {
            Goods g = goods(item.goodsId);
            list.add(map("goodsId", String.valueOf(g.id), "skuId", String.valueOf(item.skuId), "goodsName", g.name,
                    "goodsTitle", skuName(g, sku(g, item.skuId)), "goodsUrl", url(g.images.get(0)),
                    "shopPrice", money(item.price), "goodsNum", item.num, "isOnSale", g.onSale));
        }
        return list;
    }

    private void orders() {
        // tradeStatus 为空查全部；4（退款）含退款中和退款成功；goodsName 按商品名筛选
        server.route("app/order/findPageUserOrder", true, req -> {
            String status = req.param("tradeStatus");
            String name = req.param("goodsName");
            List<Order> list = new ArrayList<>();
            for (Order o : data.orders) {
                boolean stateOk = status == null || status.isEmpty() || String.valueOf(o.state).equals(status)
                        || ("4".equals(status) && o.state == REFUNDED);
                boolean nameOk = name == null || name.isEmpty();
                for (OrderItem item : o.items) {
                    nameOk |= goods(item.goodsId).name.contains(name == null ? "" : name);
                }
                if (o.userId == req.user.id && stateOk && nameOk) {
                    list.add(0, o);
                }
            }
            List<Object> page = new ArrayList<>();
            for (Order o : page(list, req)) {
                page.add(map("id", o.id, "shopOrderCode", o.code, "tradeStatus", String.valueOf(o.state),
                        "createDate", o.createDate, "sumSalePrice", money(total(o)), "urge", o.urge,
                        "trackNumber", o.trackNumber, "goodsList", orderGoods(o)));
            }
            return MallServer.ok("查询成功", page);
        });
        server.route("app/order/findUserOrderDetails", true, req -> {
            Order o = order(req.user, need(req, "orderId", "订单不存在"), false);
            double goodsSum = total(o) - o.freight;
            return MallServer.ok("查询成功", map("id", o.id, "shopOrderCode", o.code, "tradeStatus", String.valueOf(o.state),
                    "createDate", o.createDate, "receiveName", o.receiveName, "receivePhone", o.receivePhone,
                    "receiveAddress", o.receiveAddress, "remark", o.remark, "freight", o.freight,
                    "sumSalePrice", money(goodsSum), "finalPrice", money(total(o)), "trackNumber", o.trackNumber,
                    "goodsList", orderGoods(o)));
        });
        // state 1 取消订单（待付款的），state 0 提醒发货（待发货的）
        server.route("app/order/updAbrogateUserOrder", true, req -> {
            Order o = order(req.user, need(req, "orderId", "订单不存在"), false);
            if (req.intParam("state", 1) == 0) {
                if (o.state != TO_SEND) {
                    throw new MallServer.Fail("订单不是待发货状态");
                }
                o.urge = 0;
                return MallServer.ok("已提醒卖家发货", null);
            }
            if (o.state != UNPAID) {
                throw new MallServer.Fail("订单已支付，不能取消");
            }
            o.state = CANCELLED;
            return MallServer.ok("取消成功", null);
        });
        server.route("app/order/delUserOrder", true, req -> {
            Order o = order(req.user, need(req, "orderId", "订单不存在"), false);
            if (o.state != DONE && o.state != CANCELLED && o.state != REFUNDED) {
                throw new MallServer.Fail("订单尚未完成，不能删除");
            }
            data.orders.remove(o);
            return MallServer.ok("删除成功", null);
        });
        server.route("app/order/updUserOrderState", true, req -> {
            Order o = order(req.user, need(req, "orderId", "订单不存在"), false);
            if (o.state != TO_RECEIVE) {
                throw new MallServer.Fail("订单不是待收货状态");
            }
            o.state = TO_REVIEW;
            return MallServer.ok("确认收货成功", null);
        });
        // 退款：待发货、待收货的订单退回余额并记账
        server.route("app/order/updRefundOrderMoney", true, req -> {
            Order o = order(req.user, need(req, "id", "订单不存在"), false);
            if (o.state != TO_SEND && o.state != TO_RECEIVE) {
                throw new MallServer.Fail("该订单不能退款");
            }
            o.refundReason = need(req, "returnBackReason", "请输入退款原因");
            if (!req.files.containsKey("file")) {
                throw new MallServer.Fail("请选择退款凭证");
            }
            double total = total(o);
            req.user.balance = Math.round((req.user.balance + total) * 100) / 100.0;
            server.users.addDeal(req.user, "订单退款", total, "订单" + o.code + "退款");
            o.state = REFUNDED;
            return MallServer.ok("退款成功", null);
        });
        // JSON 体：id 为订单 id，myOrderEvaluates 为各商品的评价（goodsId、content、score、rank、isAnonymity、imags）
        server.route("app/order/addUserOrderGoodsEvaluate", true, req -> {
            Order o = order(req.user, need(req, "id", "订单不存在"), false);
            if (o.state != TO_REVIEW) {
                throw new MallServer.Fail("订单不是待评价状态");
            }
            if (req.json == null || !req.json.has("myOrderEvaluates")) {
                throw new MallServer.Fail("请填写评价");
            }
            int index = 0;
            for (JsonElement e : req.json.getAsJsonArray("myOrderEvaluates")) {
                JsonObject one = e.getAsJsonObject();
                // 没带 goodsId 时按顺序对应订单里的商品
                OrderItem item = o.items.get(Math.min(index++, o.items.size() - 1));
                for (OrderItem i : o.items) {
                    if (one.has("goodsId") && i.goodsId == one.get("goodsId").getAsInt()) {
                        item = i;
                    }
                }
                Review r = new Review();
                r.goodsId = item.goodsId;
                r.skuName = skuName(goods(item.goodsId), sku(goods(item.goodsId), item.skuId));
                boolean anonymous = one.has("isAnonymity") && one.get("isAnonymity").getAsBoolean();
                r.userName = anonymous ? "匿名用户" : req.user.nickName;
                r.headImgUrl = anonymous ? null : req.user.headImgUrl;
                r.content = one.has("content") ? one.get("content").getAsString() : "";
                r.score = one.has("score") ? one.get("score").getAsInt() : 5;
                r.rank = one.has("rank") ? one.get("rank").getAsString() : "0";
                if (one.has("imags") && one.get("imags").isJsonArray()) {
                    for (JsonElement img : one.getAsJsonArray("imags")) {
                        r.imgs.add(img.getAsString());
                    }
                }
                r.createDate = now();
                r.id = data.reviews.size() + 1;
                data.reviews.add(r);
            }
            o.state = DONE;
            return MallServer.ok("评价成功", null);
        });
        server.route("app/order/findOrderNum", true, req -> {
            int[] num = new int[9];
            for (Order o : data.orders) {
                if (o.userId == req.user.id) {
                    num[o.state]++;
                }
            }
            return MallServer.ok("查询成功", map("stayPayNum", num[UNPAID], "staySendNum", num[TO_SEND],
                    "stayTakeNum", num[TO_RECEIVE], "stayEvaluateNum", num[TO_REVIEW], "refundNum", num[REFUNDING] + num[REFUNDED]));
        });
        // 物流：按订单号查快递公司和轨迹（新的在前），不需要登录
        server.route("app/kd/getLogistics", false, req -> {
            String code = need(req, "orderNumber", "订单号不能为空");
            for (Order o : data.orders) {
                if (o.code.equals(code)) {
                    return MallServer.ok("查询成功", map("expressName", o.expressName, "trackNumber", o.trackNumber, "data", o.tracks));
                }
            }
            throw new MallServer.Fail("未查询到物流信息");
        });
    }
}
