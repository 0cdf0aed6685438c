package mallapp;

/** 本地替代服务器的商城一侧：首页、分类、商品、详情、库存、评价、购物车、订单、物流 */
public class ShopStore {

    final MallServer server;

    ShopStore(MallServer server) {
        this.server = server;
    }
}
