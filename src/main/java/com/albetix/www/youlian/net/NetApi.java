/*
 * Sends the app's requests to its mall backend over HTTP. Each request method packs its arguments
 * into parameters, appends a fixed endpoint path to sBaseUrl, and hands the call to the shared
 * OkGoWrapper along with the bean class the reply is parsed into and the caller's callback. No
 * request method returns a value, so results reach the caller only through that callback. Many
 * methods also add the user's token, which is read through UserHelper on each call rather than
 * kept here. addEvaluation is the one method that skips the wrapper and posts a JSON body straight
 * through OkGo.
 */
package com.albetix.www.youlian.net;

import android.support.annotation.Nullable;

import cn.dlc.commonlibrary.okgo.OkGoWrapper;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.okgo.callback.MyCallback;
import cn.dlc.commonlibrary.okgo.callback.RawBeanCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.albetix.www.youlian.beans.ActivityBean;
import com.albetix.www.youlian.beans.AddCarBean;
import com.albetix.www.youlian.beans.AddressDetailBean;
import com.albetix.www.youlian.beans.AddressListBean;
import com.albetix.www.youlian.beans.BankCardBean;
import com.albetix.www.youlian.beans.BankInfoBean;
import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.beans.CategoryOneBean;
import com.albetix.www.youlian.beans.CollectionBean;
import com.albetix.www.youlian.beans.CommonBean;
import com.albetix.www.youlian.beans.ConfirmOrderBean;
import com.albetix.www.youlian.beans.EvaluationBean;
import com.albetix.www.youlian.beans.GoodDetailsBean;
import com.albetix.www.youlian.beans.GoodNumBean;
import com.albetix.www.youlian.beans.GoodsListBean;
import com.albetix.www.youlian.beans.GroupInfoBean;
import com.albetix.www.youlian.beans.HomePageBean;
import com.albetix.www.youlian.beans.InventoryBean;
import com.albetix.www.youlian.beans.LoginBean;
import com.albetix.www.youlian.beans.LogisticsQuestBean;
import com.albetix.www.youlian.beans.MessageBean;
import com.albetix.www.youlian.beans.OrderBean;
import com.albetix.www.youlian.beans.OrderDetailsBean;
import com.albetix.www.youlian.beans.OrderNumBean;
import com.albetix.www.youlian.beans.QrBean;
import com.albetix.www.youlian.beans.RegisterBean;
import com.albetix.www.youlian.beans.RelationBean;
import com.albetix.www.youlian.beans.ShoppingCarBean;
import com.albetix.www.youlian.beans.SquareBean;
import com.albetix.www.youlian.beans.TradingRecordBean;
import com.albetix.www.youlian.beans.UnReadBean;
import com.albetix.www.youlian.beans.UserInfoBean;
import com.albetix.www.youlian.beans.UserWalletBean;
import com.albetix.www.youlian.beans.WithdrawaRecordBean;
import com.albetix.www.youlian.beans.WxPayBean;
import com.albetix.www.youlian.utils.helper.UserHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton with no per-request state: besides the public static base URL, its one
 * field is the wrapper, so calls from different screens share nothing else.
 */
public class NetApi {

    //服务器地址（本机运行和测试时指向 127.0.0.1 上的本地替代）
    public static String sBaseUrl = "https://203.0.113.10:8080/mall-app/";

    /**
     * Taken once from OkGoWrapper.instance() when the singleton is built and used by every request
     * method except addEvaluation; final, so it cannot be replaced afterwards.
     */
    private final OkGoWrapper mOkGoWrapper;

    /**
     * The token is looked up on each call instead of being cached in this class, so a login or
     * logout takes effect on the next request without rebuilding NetApi; the value is put into the
     * parameters without any check here.
     */
    private String getToken() {
        return UserHelper.newIntence().getToken();
    }

    /**
     * Private, so the only way to get an instance is through newInstance and its holder class.
     */
    private NetApi() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    /**
     * Initialization-on-demand holder: the JVM loads this nested class and builds sInstance on the
     * first newInstance call, and class initialization is serialized, so concurrent first calls
     * still create exactly one NetApi without explicit locking.
     */
    private static class InstanceHolder {
        private static final NetApi sInstance = new NetApi();
    }

    //获取单例对象
    public static NetApi newInstance() {
        // Despite its name, it returns the same shared object on every call; it never constructs a
        // new one.
        return InstanceHolder.sInstance;
    }

    /**
     * 注册请求
     *
     * @param callback 查询的回调
     */
    public void registerRequest(String phone, String code, String password, @Nullable String name,
                                @Nullable String idCard, Bean01Callback<RegisterBean> callback) {
        // Registration happens before the user has a token, so none is sent.
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("code", code);
        httpParams.put("password", password);
        // The optional fields are left out of the request entirely when null, rather than being
        // sent empty.
        if (null != name) {
            httpParams.put("name", name);
        }
        if (null != idCard) {
            // The key is all lowercase ("idcard") even though the argument is idCard; renaming
            // either side changes what the server receives.
            httpParams.put("idcard", idCard);
        }
        // The URL is concatenated from sBaseUrl at call time, so reassigning that public static
        // field redirects all later requests, not those already sent.
        mOkGoWrapper.post(sBaseUrl + "app/register", httpParams, RegisterBean.class, callback);
    }

    /***
     * 发送验证码
     * @param phone
     * @param callback
     */
    public void sendCodeRequest(String phone, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        // Sent as a GET, so the phone number travels as a query parameter; the reply only needs
        // the common BaseBean shape.
        mOkGoWrapper.get(sBaseUrl + "app/sendCode", httpParams, BaseBean.class, callback);
    }

    /***
     * 登录
     * @param phone
     * @param passWord
     * @param callback
     */
    public void loginRequest(String phone, String passWord, Bean01Callback<LoginBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("password", passWord);
        // Sent without a token because this is the call that signs the user in.
        mOkGoWrapper.post(sBaseUrl + "app/loginByPwd", httpParams, LoginBean.class, callback);
    }

    public void changePassword(String oldPassWord, String passWord, Bean01Callback<CommonBean> callback) {
        HttpParams httpParams = new HttpParams();
        // The old password goes under "pastPassWord" and the new one under "newPassword"; the keys
        // use different casing and must be kept exactly as written.
        httpParams.put("token", getToken());
        httpParams.put("pastPassWord", oldPassWord);
        httpParams.put("newPassword", passWord);
        mOkGoWrapper.post(sBaseUrl + "app/updPwd", httpParams, CommonBean.class, callback);
    }

    public void homePageRequest(Bean01Callback<HomePageBean> callback) {
        // No parameters and no token, so this request is identical whether or not a user is signed
        // in.
        mOkGoWrapper.get(sBaseUrl + "app/homepage/getHomePage", null, HomePageBean.class, callback);
    }

    public void getGoodsCategory(Bean01Callback<CategoryOneBean> callback) {
        // Like the home page call, it passes null parameters and carries no token.
        mOkGoWrapper.get(sBaseUrl + "app/goodsCategory/getGoodsCategory", null, CategoryOneBean.class, callback);
    }

    public void findPageCollection(int page, int limit, Bean01Callback<CollectionBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // Paging values are passed through as given; whether pages count from 0 or 1 is settled
        // between caller and server, not here.
        httpParams.put("page", page);
        httpParams.put("limit", limit);
        mOkGoWrapper.get(sBaseUrl + "app/findPageCollection", httpParams, CollectionBean.class, callback);
    }

    /**
     * 商品列表，type 作为分类 catId 传递
     *
     * @param keyWord
     * @param currentPage
     * @param pageSize
     * @param type
     * @param salesVolume
     * @param price
     * @param callback
     */
    public void getGoodsList(@Nullable String keyWord, int currentPage, int pageSize, @Nullable String type, @Nullable String salesVolume, @Nullable String price, MyCallback<GoodsListBean> callback) {
        // Each nullable filter is added only when non-null. For example, keyWord=null,
        // currentPage=1, pageSize=10, type="3", salesVolume="1", price=null sends page=1, catId=3,
        // limit=10, salesVolume=1.
        HttpParams httpParams = new HttpParams();
        if (null != keyWord) {
            httpParams.put("keyWord", keyWord);
        }
        // The type argument is sent under the key "catId"; page and limit are always present.
        httpParams.put("page", currentPage);
        if (null != type) {
            httpParams.put("catId", type);
        }
        httpParams.put("limit", pageSize);
        if (null != price) {
            httpParams.put("price", price);
        }
        if (null != salesVolume) {
            httpParams.put("salesVolume", salesVolume);
        }
        // Unlike most methods here, this one takes a MyCallback instead of a Bean01Callback.
        mOkGoWrapper.get(sBaseUrl + "app/goods/goodsList", httpParams, GoodsListBean.class, callback);
    }

    public void getShopCdartGoods(int page, int limit, Bean01Callback<ShoppingCarBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Same token/page/limit shape as findPageCollection, but parsed into ShoppingCarBean.
        httpParams.put("token", getToken());
        httpParams.put("page", page);
        httpParams.put("limit", limit);
        mOkGoWrapper.get(sBaseUrl + "app/shopCart/findAllPageShopCdartGoods", httpParams, ShoppingCarBean.class, callback);
    }

    public void delShopCartGoods(String id, Bean01Callback<CommonBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // A single string goes under "arrayIds", so the caller must already have joined the cart
        // row ids into whatever form the server reads.
        httpParams.put("arrayIds", id);
        mOkGoWrapper.get(sBaseUrl + "app/shopCart/delShopCartGoods", httpParams, CommonBean.class, callback);
    }

    public void addShopCartGoods(String goodsNumber, String goodsId, String skuID, Bean01Callback<AddCarBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // The quantity is passed as a String here, while updShopCartGoodsNum sends it as an int
        // under the same "num" key; skuID is sent as "skuPriceId".
        httpParams.put("num", goodsNumber);
        httpParams.put("goodsId", goodsId);
        httpParams.put("skuPriceId", skuID);
        mOkGoWrapper.post(sBaseUrl + "app/shopCart/addShopCartGoods", httpParams, AddCarBean.class, callback);
    }

    /**
     * Previews an order built from cart rows. It uses the same "arrayIds" parameter that
     * reateOrder later sends to create that order.
     */
    public void confirmOrder(String check, Bean01Callback<ConfirmOrderBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("arrayIds", check);
        mOkGoWrapper.get(sBaseUrl + "app/order/findGoodsOrder", httpParams, ConfirmOrderBean.class, callback);
    }

    /**
     * Previews an order for one item picked directly by goods and SKU; reateOrder2 takes the same
     * goodsId and skuId to create it. Here the quantity arrives as a String.
     */
    public void confirmOrder2(String id, String num, String skuId, Bean01Callback<ConfirmOrderBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("goodsId", id);
        httpParams.put("goodsNum", num);
        httpParams.put("skuId", skuId);
        mOkGoWrapper.get(sBaseUrl + "app/order/findGoodsDetailsOrder", httpParams, ConfirmOrderBean.class, callback);
    }

    /**
     * Posts the cart-based order. The reply is a plain CommonBean, so whatever order data the
     * server returns must be read from that bean.
     */
    public void reateOrder(String arrayIds, String addressId, String remark, Bean01Callback<CommonBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("arrayIds", arrayIds);
        httpParams.put("addressId", addressId);
        httpParams.put("remark", remark);
        mOkGoWrapper.post(sBaseUrl + "app/order/addOrder", httpParams, CommonBean.class, callback);
    }

    /**
     * goodsNum is an int here but a String in confirmOrder2; both are sent under "goodsNum".
     */
    public void reateOrder2(String goodsId, String addressId, String remark, int goodsNum, String skuId, Bean01Callback<CommonBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("goodsId", goodsId);
        httpParams.put("addressId", addressId);
        httpParams.put("remark", remark);
        httpParams.put("goodsNum", goodsNum);
        httpParams.put("skuId", skuId);
        mOkGoWrapper.post(sBaseUrl + "app/order/addGoodsDetailsOrder", httpParams, CommonBean.class, callback);
    }

    /**
     * Sends exactly the same endpoint and parameters as findUserWalletMoneyRequest.
     */
    public void findUserWalletMoney(Bean01Callback<UserWalletBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        mOkGoWrapper.get(sBaseUrl + "app/order/findUserWalletMoney", httpParams, UserWalletBean.class, callback);
    }

    /**
     * Identifies the cart row by the int Id under "id" and also sends goodsId; the reply is parsed
     * into GoodNumBean rather than CommonBean.
     */
    public void updShopCartGoodsNum(int goodsNum, String goodsId, int Id, Bean01Callback<GoodNumBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("num", goodsNum);
        httpParams.put("goodsId", goodsId);
        httpParams.put("id", Id);
        mOkGoWrapper.post(sBaseUrl + "app/shopCart/updShopCartGoodsNum", httpParams, GoodNumBean.class, callback);
    }

    /**
     * Same endpoint and parameters as payShopWithWx; the two differ only in the bean the reply is
     * parsed into.
     */
    public void payShopCartGoods(String orderNumber, String payType, Bean01Callback<CommonBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("orderNumber", orderNumber);
        httpParams.put("payType", payType);
        mOkGoWrapper.post(sBaseUrl + "app/shopCart/payShopCartGoods", httpParams, CommonBean.class, callback);
    }

    /**
     * Posts to the same endpoint as payShopCartGoods but parses the reply into WxPayBean. The
     * caller chooses this method or that one by the payType it sends and the reply shape it
     * expects.
     */
    public void payShopWithWx(String orderNumber, String payType, Bean01Callback<WxPayBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("orderNumber", orderNumber);
        httpParams.put("payType", payType);
        mOkGoWrapper.post(sBaseUrl + "app/shopCart/payShopCartGoods", httpParams, WxPayBean.class, callback);
    }

    /**
     * One endpoint handles several order state changes, selected by the int state sent with the
     * order id.
     */
    public void updAbrogateUserOrder(String orderId, int state, Bean01Callback<CommonBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("orderId", orderId);
        httpParams.put("state", state);
        mOkGoWrapper.post(sBaseUrl + "app/order/updAbrogateUserOrder", httpParams, CommonBean.class, callback);
    }

    public void addEvaluation(String myOrderEvaluates, String id, StringCallback callback) {
        // id and token go into a string map first so that JSONObject can be built from them in one
        // step.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("token", getToken());
        JSONObject jsonObject = new JSONObject(map);
        try {
            // myOrderEvaluates is parsed into a JSONArray so it nests as a real array and not as
            // an escaped string. For example, "[{\"k\":1}]" yields {"id":…, "token":…,
            // "myOrderEvaluates":[{"k":1}]}. If the text is not a valid JSON array, the exception
            // is printed and the body is sent without that key.
            jsonObject.put("myOrderEvaluates", new JSONArray(myOrderEvaluates));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request goes directly through OkGo with an explicit JSON content type and body. The
        // reply reaches the StringCallback as raw text, and the caller has to parse it.
        OkGo.<String>post(sBaseUrl + "app/order/addUserOrderGoodsEvaluate")
                .headers("Content-Type", "application/json;charset=utf-8")
                .upJson(jsonObject)
                .execute(callback);
    }

    public void uploadImg(File file, Bean01Callback<CommonBean> callback) {
        HttpParams httpParams = new HttpParams();
        // No token is sent. The file goes through the wrapper's post, whereas uploadImgRequest
        // sends it to the same endpoint through postFile and parses into BaseBean.
        httpParams.put("file", file);
        mOkGoWrapper.post(sBaseUrl + "app/upload/uploadImg", httpParams, CommonBean.class, callback);
    }

    public void queryOrder(@Nullable String orderStatus, int page, int pageSize, String goodsName, Bean01Callback<OrderBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("page", page);
        // tradeStatus is omitted when orderStatus is null, but goodsName is always put, because it
        // has no null check.
        if (null != orderStatus) {
            httpParams.put("tradeStatus", orderStatus);
        }
        httpParams.put("limit", pageSize);
        httpParams.put("goodsName", goodsName);
        mOkGoWrapper.get(sBaseUrl + "app/order/findPageUserOrder", httpParams, OrderBean.class, callback);
    }

    public void returnRequest(File file, String returnBackReason, String id, Bean01Callback<CommonBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // The file is put into the same parameters as the text fields, and the request goes
        // through post rather than postFile.
        httpParams.put("file", file);
        httpParams.put("id", id);
        httpParams.put("returnBackReason", returnBackReason);
        mOkGoWrapper.post(sBaseUrl + "app/order/updRefundOrderMoney", httpParams, CommonBean.class, callback);
    }

    public void deleteOrder(String orderId, Bean01Callback<CommonBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("orderId", orderId);
        // Deleting an order is a GET, with orderId and token as query parameters.
        mOkGoWrapper.get(sBaseUrl + "app/order/delUserOrder", httpParams, CommonBean.class, callback);
    }

    public void enquiryOrderDetails(String orderId, Bean01Callback<OrderDetailsBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("orderId", orderId);
        mOkGoWrapper.get(sBaseUrl + "app/order/findUserOrderDetails", httpParams, OrderDetailsBean.class, callback);
    }

    public void confirmationGoodsReceipt(String orderId, Bean01Callback<CommonBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("orderId", orderId);
        // Only the order id is sent. The endpoint named for state updates gets no state value from
        // this method.
        mOkGoWrapper.get(sBaseUrl + "app/order/updUserOrderState", httpParams, CommonBean.class, callback);
    }

    public void queryInventory(String keyId, int goodsId, Bean01Callback<InventoryBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Arguments and keys come in opposite order: goodsId (an int) goes under "id" and keyId
        // goes under "skuItemIds". No token is sent.
        httpParams.put("id", goodsId);
        httpParams.put("skuItemIds", keyId);
        mOkGoWrapper.get(sBaseUrl + "app/goodsDetails/findGoodsStoreCount", httpParams, InventoryBean.class, callback);
    }

    public void queryEvaluationList(int currentPage,int pageSize,String id, Bean01Callback<EvaluationBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Evaluations are listed without a token, so any caller can page through them.
        httpParams.put("page", currentPage);
        httpParams.put("id", id);
        httpParams.put("limit",pageSize);
        mOkGoWrapper.get(sBaseUrl + "app/goodsDetails/findPageGoodsEvaluate", httpParams, EvaluationBean.class, callback);
    }

    public void requestGoodsDetails(String id, Bean01Callback<GoodDetailsBean> callback){
        HttpParams httpParams = new HttpParams();
        // Unlike the other goodsDetails calls, this one sends the token alongside the goods id.
        httpParams.put("token", getToken());
        httpParams.put("id", id);
        mOkGoWrapper.get(sBaseUrl + "app/goodsDetails/findGoodsDetails", httpParams, GoodDetailsBean.class, callback);
    }

    public void userInfoRequest(Bean01Callback<UserInfoBean> callback){
        HttpParams httpParams = new HttpParams();
        // Fetches the signed-in user's profile using just the token.
        httpParams.put("token", getToken());
        mOkGoWrapper.get(sBaseUrl + "app/findUser", httpParams, UserInfoBean.class, callback);
    }

    public void upUserInfoRequest(String userName,String userNickName,String userSex,String userBirth,String imgUrl, Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // All five profile fields are put unconditionally, unlike registerRequest's optional ones.
        // The Java names map to server keys realName, nickName, sex, birthday and headImgUrl.
        httpParams.put("realName",userName);
        httpParams.put("nickName",userNickName);
        httpParams.put("sex",userSex);
        httpParams.put("birthday",userBirth);
        httpParams.put("headImgUrl",imgUrl);
        mOkGoWrapper.post(sBaseUrl + "app/addUpdUser", httpParams, BaseBean.class, callback);
    }

    public void uploadImgRequest(File file, Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("file", file);
        // Sends no token and uses the wrapper's postFile. Compare uploadImg, which targets the
        // same path.
        mOkGoWrapper.postFile(sBaseUrl + "app/upload/uploadImg", httpParams, BaseBean.class, callback);
    }

    public void findAllAddressRequest(Bean01Callback<AddressListBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // Returns all of the user's addresses at once. It takes no paging parameters.
        mOkGoWrapper.get(sBaseUrl + "app/findAllAddress", httpParams, AddressListBean.class, callback);
    }

    public void addAddressRequest(String userName, String userPhone, String province, String city, String district, String detailAddress, int addressState, Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("userName",userName);
        httpParams.put("userPhone",userPhone);
        httpParams.put("province",province);
        httpParams.put("city",city);
        httpParams.put("district",district);
        httpParams.put("detailAddress",detailAddress);
        // addressState is sent as an int, and its meaning is shared with the server.
        httpParams.put("addressState",addressState);
        mOkGoWrapper.post(sBaseUrl + "app/addAddress", httpParams, BaseBean.class, callback);
    }

    public void updAddressRequest(String addressId, String userName, String userPhone, String province, String city, String district, String detailAddress, int addressState, Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        // Same fields as addAddressRequest, plus the address id under "id".
        httpParams.put("id",addressId);
        httpParams.put("token", getToken());
        httpParams.put("userName",userName);
        httpParams.put("userPhone",userPhone);
        httpParams.put("province",province);
        httpParams.put("city",city);
        httpParams.put("district",district);
        httpParams.put("detailAddress",detailAddress);
        httpParams.put("addressState",addressState);
        mOkGoWrapper.post(sBaseUrl + "app/updAddress", httpParams, BaseBean.class, callback);
    }

    public void delAddressRequest(String addressId,Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("id",addressId);
        // Deleting an address is a GET identified by id and token.
        mOkGoWrapper.get(sBaseUrl + "app/delAddress", httpParams, BaseBean.class, callback);
    }

    public void updAddressStateRequest(String addressId,Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("id",addressId);
        // Only the address id is sent, so the server decides what state this address is given.
        mOkGoWrapper.get(sBaseUrl + "app/updAddressState", httpParams, BaseBean.class, callback);
    }

    public void findOneAddressRequest(String id,Bean01Callback<AddressDetailBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("id",id);
        // Fetches one address for editing, parsed into AddressDetailBean.
        mOkGoWrapper.get(sBaseUrl + "app/findOneAddress", httpParams, AddressDetailBean.class, callback);
    }

    public void findAllPageUserNews(int page, int limit, Bean01Callback<MessageBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // Messages are paged with the same page/limit pair used by the other list calls.
        httpParams.put("page",page);
        httpParams.put("limit",limit);
        mOkGoWrapper.get(sBaseUrl + "app/findAllPageUserNews", httpParams, MessageBean.class, callback);
    }

    public void findAllBankCardRequest(Bean01Callback<BankCardBean> callback){
        HttpParams httpParams = new HttpParams();
        // Lists the user's bank cards by token alone.
        httpParams.put("token", getToken());
        mOkGoWrapper.get(sBaseUrl + "app/findAllBankCard", httpParams, BankCardBean.class, callback);
    }

    public void addBankCardRequest(String bankName, String bankCode, String bankUserName, String phone,
                                   String branch, Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // Argument names differ from keys: bankCode goes as "bankNumber", bankUserName as
        // "cardHolder", phone as "bankCellphone", branch as "branchBankName".
        httpParams.put("bankName",bankName);
        httpParams.put("bankNumber",bankCode);
        httpParams.put("cardHolder",bankUserName);
        httpParams.put("bankCellphone",phone);
        httpParams.put("branchBankName",branch);
        mOkGoWrapper.post(sBaseUrl + "app/addBankCard", httpParams, BaseBean.class, callback);
    }

    public void updBankCardRequest(String id, String bankName, String bankCode, String bankUserName,
                                   String phone, String branch, Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("bankName",bankName);
        httpParams.put("bankNumber",bankCode);
        httpParams.put("cardHolder",bankUserName);
        httpParams.put("bankCellphone",phone);
        httpParams.put("branchBankName",branch);
        // Same field mapping as addBankCardRequest, plus the card id, which is put last.
        httpParams.put("id",id);
        mOkGoWrapper.post(sBaseUrl + "app/updBankCard", httpParams, BaseBean.class, callback);
    }

    public void findBankCardRequest(String id,Bean01Callback<BankInfoBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("id",id);
        // Returns one card, parsed into BankInfoBean for editing.
        mOkGoWrapper.get(sBaseUrl + "app/findBankCard", httpParams, BankInfoBean.class, callback);
    }

    public void groupChatSquareRequest(int currentPage,int limit,String id,String key,RawBeanCallback<SquareBean> callback){
        HttpParams httpParams = new HttpParams();
        // Group chat calls identify the user by a chat id under "userHxId" instead of the token.
        // key is sent as "groupname", and the reply goes to a RawBeanCallback.
        httpParams.put("page",currentPage);
        httpParams.put("limit",limit);
        httpParams.put("userHxId",id);
        httpParams.put("groupname",key);
        mOkGoWrapper.get(sBaseUrl + "app/hx/groupChatSquare", httpParams, SquareBean.class, callback);
    }

    public void myGroupChatRequest(int currentPage,int limit,String id,String key,RawBeanCallback<SquareBean> callback){
        HttpParams httpParams = new HttpParams();
        // Same parameters and reply type as groupChatSquareRequest; only the endpoint differs.
        httpParams.put("page",currentPage);
        httpParams.put("limit",limit);
        httpParams.put("userHxId",id);
        httpParams.put("groupname",key);
        mOkGoWrapper.get(sBaseUrl + "app/hx/myGroupChat", httpParams, SquareBean.class, callback);
    }

    public void chatgroupInfoRequest(String groupId,Bean01Callback<GroupInfoBean> callback){
        HttpParams httpParams = new HttpParams();
        // Takes only the group id, with no user identity attached.
        httpParams.put("groupId",groupId);
        mOkGoWrapper.get(sBaseUrl + "app/hx/chatgroupInfo", httpParams, GroupInfoBean.class, callback);
    }

    public void applyChatgroup(String id, String applyHxId, String applyName, Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        // Joining a group is sent as a GET with the group id and the applicant's chat id and name.
        httpParams.put("groupId",id);
        httpParams.put("applyHxId",applyHxId);
        httpParams.put("applyName",applyName);
        mOkGoWrapper.get(sBaseUrl + "app/hx/applyChatgroup", httpParams, BaseBean.class, callback);
    }

    public void delMember(String id,String userId,Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("groupId",id);
        // The member being removed is sent under "applyHxId", the same key applyChatgroup uses for
        // the applicant.
        httpParams.put("applyHxId",userId);
        mOkGoWrapper.get(sBaseUrl + "app/hx/delMember", httpParams, BaseBean.class, callback);
    }

    public void findUserWalletMoneyRequest(Bean01Callback<UserWalletBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // Duplicates findUserWalletMoney: same endpoint, parameters and reply bean.
        mOkGoWrapper.get(sBaseUrl + "app/order/findUserWalletMoney", httpParams, UserWalletBean.class, callback);
    }

    public void updateRemind(String id,String userHxId,int remind,Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("groupId",id);
        httpParams.put("userHxId",userHxId);
        // remind is an int switch sent with the group and user chat ids.
        httpParams.put("remind",remind);
        mOkGoWrapper.get(sBaseUrl + "app/hx/updateRemind",httpParams,BaseBean.class,callback);
    }

    public void rechargeBalanceRequest(int type,String jine,Bean01Callback<WxPayBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // payType is an int here but a String in the payShop methods. The amount jine is sent as
        // the string "rechargeMoney", and the reply is a WxPayBean.
        httpParams.put("payType",type);
        httpParams.put("rechargeMoney",jine);
        mOkGoWrapper.get(sBaseUrl + "app/recharge/rechargeBalance", httpParams, WxPayBean.class, callback);
    }

    public void updUserBringUpMoneyRequest(String money,Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // The amount stays a String, so no rounding or conversion happens on the client before it
        // is posted.
        httpParams.put("money",money);
        mOkGoWrapper.post(sBaseUrl + "app/wallet/updUserBringUpMoney", httpParams, BaseBean.class, callback);
    }

    public void findPageUserBill(int page,int limit,String startTime,String endTime,Bean01Callback<WithdrawaRecordBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("page",page);
        httpParams.put("limit",limit);
        // startTime and endTime go out as "beginDate" and "endDate" in whatever format the caller
        // supplies.
        httpParams.put("beginDate",startTime);
        httpParams.put("endDate",endTime);
        mOkGoWrapper.get(sBaseUrl + "app/wallet/findPageUserBill", httpParams, WithdrawaRecordBean.class, callback);
    }

    public void addQRCodeRequest(int wechatOrAlipay,File file,Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // wechatOrAlipay is sent as the int "qrCodeState" next to the image file, uploaded through
        // postFile.
        httpParams.put("qrCodeState",wechatOrAlipay);
        httpParams.put("file", file);
        mOkGoWrapper.postFile(sBaseUrl + "app/addQRCode", httpParams, BaseBean.class, callback);
    }

    public void findAllQRCodeRequest(Bean01Callback<QrBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // Lists the user's stored QR codes by token.
        mOkGoWrapper.get(sBaseUrl + "app/findAllQRCode", httpParams, QrBean.class, callback);
    }

    public void findPageDealDetail(String state,int page,int limit,String startTime,String endTime,String tradeId,Bean01Callback<TradingRecordBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // state is sent as given, and tradeId is sent under the key "type".
        httpParams.put("state",state);
        httpParams.put("page",page);
        httpParams.put("limit",limit);
        httpParams.put("beginDate",startTime);
        httpParams.put("endDate",endTime);
        httpParams.put("type",tradeId);
        mOkGoWrapper.get(sBaseUrl + "app/wallet/findPageDealDetail", httpParams, TradingRecordBean.class, callback);
    }

    public void delUserNewsRequest(String id,Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // The id string is sent under "jsonArray", so the caller must already have serialized the
        // ids into the text the server expects.
        httpParams.put("jsonArray",id);
        mOkGoWrapper.get(sBaseUrl + "app/delUserNews", httpParams, BaseBean.class, callback);
    }

    public void updUserNewsRequest(String messageId,Bean01Callback<BaseBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // Uses the same "jsonArray" key as delUserNewsRequest but is sent as a POST.
        httpParams.put("jsonArray",messageId);
        mOkGoWrapper.post(sBaseUrl + "app/updUserNews", httpParams, BaseBean.class, callback);
    }

    public void addUserCollection(int collType,String id,Bean01Callback<CommonBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("collType",collType);
        // The key here is plural ("collIds"), and collType comes before the id in the argument
        // list.
        httpParams.put("collIds",id);
        mOkGoWrapper.post(sBaseUrl + "app/addUserCollection", httpParams, CommonBean.class, callback);
    }

    public void delUserCollection(String id,int collType,Bean01Callback<CommonBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // Removal uses the singular "collId", and the id comes first in the argument list,
        // reversing addUserCollection's order.
        httpParams.put("collId",id);
        httpParams.put("collType",collType);
        mOkGoWrapper.get(sBaseUrl + "app/delUserCollection", httpParams, CommonBean.class, callback);
    }

    public void findOrderNum(Bean01Callback<OrderNumBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // Returns order counts parsed into OrderNumBean, keyed only by token.
        mOkGoWrapper.get(sBaseUrl + "app/order/findOrderNum", httpParams, OrderNumBean.class, callback);
    }

    public void getLogistics(String orderNumber,Bean01Callback<LogisticsQuestBean> callback){
        HttpParams httpParams = new HttpParams();
        // Tracking is looked up by order number alone, with no token.
        httpParams.put("orderNumber",orderNumber);
        mOkGoWrapper.get(sBaseUrl + "app/kd/getLogistics", httpParams, LogisticsQuestBean.class, callback);
    }

    public void moreNewGoods(String content,@Nullable String price,@Nullable String salesVolume,int currentPage, int limit,RawBeanCallback<GoodsListBean> callback){
        HttpParams httpParams = new HttpParams();
        // content is always sent as "keyWord", while price and salesVolume are added only when
        // non-null. The reply goes to a RawBeanCallback even though it parses into the same
        // GoodsListBean as getGoodsList.
        httpParams.put("keyWord", content);
        if(null != price) {
            httpParams.put("price", price);
        }
        if(null != salesVolume) {
            httpParams.put("salesVolume", salesVolume);
        }
        httpParams.put("limit",limit);
        httpParams.put("page",currentPage);
        mOkGoWrapper.get(sBaseUrl + "app/homepage/moreNewGoods", httpParams, GoodsListBean.class, callback);
    }

    public void moreActivityAdvertising(int page,int limit,Bean01Callback<ActivityBean> callback){
        HttpParams httpParams = new HttpParams();
        // Paged with limit and page but no token, so the list does not depend on who is signed in.
        httpParams.put("limit",limit);
        httpParams.put("page",page);
        mOkGoWrapper.get(sBaseUrl + "app/homepage/moreActivityAdvertising", httpParams, ActivityBean.class, callback);
    }

    public void forgetPassword(String phone,String password,String code,Bean01Callback<CommonBean> callback){
        HttpParams httpParams = new HttpParams();
        // Resetting a password is done without a token, using phone, password and code; it is the
        // same trio registerRequest sends.
        httpParams.put("code",code);
        httpParams.put("password",password);
        httpParams.put("phone",phone);
        mOkGoWrapper.post(sBaseUrl + "app/forgetPwd", httpParams, CommonBean.class, callback);
    }

    public void findUserUnreadMsg(Bean01Callback<UnReadBean> callback){
        HttpParams httpParams = new HttpParams();
        // Fetches unread message data for the token's user, parsed into UnReadBean.
        httpParams.put("token", getToken());
        mOkGoWrapper.get(sBaseUrl + "app/homepage/findUserUnreadMsg", httpParams, UnReadBean.class, callback);
    }

    public void findRelation(int currentPage, int limit,Bean01Callback<RelationBean> callback){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        // Paged like the other list calls, with the token identifying whose relations are
        // returned.
        httpParams.put("page",currentPage);
        httpParams.put("limit",limit);
        mOkGoWrapper.get(sBaseUrl + "app/findRelation", httpParams, RelationBean.class, callback);
    }
}
