/*
 * Starts the app's screens from a calling Activity. Each public open method names a target
 * Activity class and, when it takes data, packs that data into a Bundle under fixed keys. Except
 * openCustomerService, every method goes through one of three private wrappers that all end in
 * startActivityWithFlags. That method builds the explicit Intent, attaches the extras, calls
 * startActivityForResult and switches off the transition animation, so screen changes made here
 * all look the same. The class keeps no per-call state, and each target screen must read its
 * extras by the same key strings used here.
 */
package cg.com.jumax.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cg.com.jumax.R;
import cg.com.jumax.activity.AboutActivity;
import cg.com.jumax.activity.AddressListActivity;
import cg.com.jumax.activity.AdvertListActivity;
import cg.com.jumax.activity.AfterSaleActivity;
import cg.com.jumax.activity.ApplyAfterSaleActivity;
import cg.com.jumax.activity.ApplyDetailActivity;
import cg.com.jumax.activity.BalanceDetailActivity;
import cg.com.jumax.activity.BindUserPhoneActivity;
import cg.com.jumax.activity.CaptureActivity;
import cg.com.jumax.activity.CardPackageActivity;
import cg.com.jumax.activity.CategoryOrBrandActivity;
import cg.com.jumax.activity.CheckUserActivity;
import cg.com.jumax.activity.ClassifyBrandScreenActivity;
import cg.com.jumax.activity.CollectActivity;
import cg.com.jumax.activity.CouponCenterActivity;
import cg.com.jumax.activity.CouponDirectionActivity;
import cg.com.jumax.activity.DefaltHeadImageActivity;
import cg.com.jumax.activity.DiscountsActivity;
import cg.com.jumax.activity.EvaluateAddActivity;
import cg.com.jumax.activity.EvaluateDetailActivity;
import cg.com.jumax.activity.EvaluateListActivity;
import cg.com.jumax.activity.EvaluateSuccessActivity;
import cg.com.jumax.activity.FixPasswordActivity;
import cg.com.jumax.activity.FixPersonInfoActivity;
import cg.com.jumax.activity.FixWordActivity;
import cg.com.jumax.activity.ForumPublishActivity;
import cg.com.jumax.activity.ForumReplyActivity;
import cg.com.jumax.activity.ForumSearchActivity;
import cg.com.jumax.activity.GoodDetailActivity;
import cg.com.jumax.activity.GroupBuyingDetailActivity;
import cg.com.jumax.activity.HomeEActivity;
import cg.com.jumax.activity.InvoiceActivity;
import cg.com.jumax.activity.LoginActivity;
import cg.com.jumax.activity.LogisticActivity;
import cg.com.jumax.activity.MainActivity;
import cg.com.jumax.activity.MessageActivity;
import cg.com.jumax.activity.MessageCategoryActivity;
import cg.com.jumax.activity.MessageSettingActivity;
import cg.com.jumax.activity.MyAppointActivity;
import cg.com.jumax.activity.MyOrderActivity;
import cg.com.jumax.activity.NewAddressActivity;
import cg.com.jumax.activity.OrderConfirmActivity;
import cg.com.jumax.activity.OrderDetialActivity;
import cg.com.jumax.activity.OrderSearchActivity;
import cg.com.jumax.activity.OrderSearchResultActivity;
import cg.com.jumax.activity.PayActivity;
import cg.com.jumax.activity.PaySuccessActivity;
import cg.com.jumax.activity.PaywordManagerActivity;
import cg.com.jumax.activity.PersonInfoActivity;
import cg.com.jumax.activity.PointDetailActivity;
import cg.com.jumax.activity.PointGoodDetailActivity;
import cg.com.jumax.activity.PointOrderConfirmActivity;
import cg.com.jumax.activity.PointPayActivity;
import cg.com.jumax.activity.PointRechargeActivity;
import cg.com.jumax.activity.PointStoreActivity;
import cg.com.jumax.activity.RechargeActivity;
import cg.com.jumax.activity.RechargePayActivity;
import cg.com.jumax.activity.RechargeSuccessActivity;
import cg.com.jumax.activity.RefundActivity;
import cg.com.jumax.activity.RegisterActivity;
import cg.com.jumax.activity.SaveCenterActivity;
import cg.com.jumax.activity.SearchActivity;
import cg.com.jumax.activity.SearchResultActivity;
import cg.com.jumax.activity.SetPaywordActivity;
import cg.com.jumax.activity.ShopCartActivity;
import cg.com.jumax.activity.SuggestListActivity;
import cg.com.jumax.activity.SystemSettingActivity;
import cg.com.jumax.activity.TelPhoneNoteActivity;
import cg.com.jumax.activity.UserSetActivity;
import cg.com.jumax.activity.ViewHistoryActivity;
import cg.com.jumax.activity.VipCenterActivity;
import cg.com.jumax.activity.WebViewActivity;
import cg.com.jumax.bean.AfterSaleBean;
import cg.com.jumax.bean.EvaluateListBean;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.response.preOrderResponse;

import com.google.gson.Gson;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;

public class ActivityNavigator {
    /**
     * Shared request codes 100 and 101; they differ from the literals 103 and 107 that
     * openSearchResult and openForumReply pass, so one onActivityResult can tell all of these
     * results apart.
     */
    public static int REQUEST_CODE_FIRST = 100;
    public static int REQUEST_CODE_SECOND = 101;
    /**
     * Extra keys that the receiving screens read back; if a value here is changed without changing
     * the reader, the extra arrives as absent. openCardPackage and openForgetPassword write the
     * literal page_type, which equals this value but does not follow it.
     */
    public static String KEY_PAGE_TYPE = "page_type";
    public static String KEY_CONTENT_TYPE = "CONTENT_TYPE";
    public static String KEY_IS_POINT_STORE = "IS_POINTSTORE";

    public static String KEY_PRE_ORDER = "preOrder";
    public static String KEY_DATA_BEAN = "databean";
    public static String KEY_GOOD_ID = "goodId";
    public static String KEY_GOOD_NAME = "goodName";

    /**
     * Keys read by WebViewActivity. The url and title are always put; right, param and refresh are
     * put only by some openers or only when non-null, so any of those three may be missing from
     * the extras.
     */
    public static String KEY_WEBVIEW_URL = "WEBVIEW_URL";
    public static String KEY_WEBVIEW_PARAM = "WEBVIEW_PARAM";
    public static String KEY_WEBVIEW_TITLE = "WEBVIEW_TITLE";
    public static String KEY_WEBVIEW_RIGHT = "WEBVIEW_RIGHT";
    public static String KEY_WEBVIEW_REFRESH = "WEBVIEW_REFRESH";

    /**
     * Created eagerly when the class loads. The object has no fields of its own, so sharing it
     * between screens carries no state from one call to the next.
     */
    private static ActivityNavigator instance = new ActivityNavigator();

    public static ActivityNavigator getInstance() {
        return instance;
    }

    /**
     * Launch with no extras and no result. The request code -1 is negative, and Android then
     * treats startActivityForResult as a plain start that never calls back onActivityResult.
     */
    private void startActivity(Activity fromActivity, Class<?> toActivity) {
        startActivityWithFlags(fromActivity, toActivity, -1, null, -1);
    }

    /**
     * Used when the caller wants a result back. The requestCode must be zero or more for
     * fromActivity's onActivityResult to fire, and bundle may be null when there are no extras.
     */
    private void startActivityForResult(Activity fromActivity, Class<?> toActivity, int requestCode, Bundle bundle) {
        startActivityWithFlags(fromActivity, toActivity, requestCode, bundle, -1);
    }

    /**
     * Common end point of every Intent launch here. A flags value of -1 means add none; all three
     * wrappers pass -1, so addFlags is not reached from this class.
     */
    private void startActivityWithFlags(Activity fromActivity, Class<?> toActivity, int requestCode, Bundle bundle, int flags) {
        Intent intent = new Intent(fromActivity, toActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (flags != -1) {
            intent.addFlags(flags);
        }
        // Even plain launches go through startActivityForResult so that one code path serves every
        // case; only the sign of requestCode decides whether a result comes back.
        fromActivity.startActivityForResult(intent, requestCode);
        // Runs right after the start; zero for both animation resources means the new screen
        // appears with no enter or exit transition.
        fromActivity.overridePendingTransition(0, 0);
    }

    /**
     * Launch with extras but no result, using request code -1.
     */
    private void startActivityWithExtras(Activity fromActivity, Class<?> toActivity, Bundle bundle) {
        startActivityWithFlags(fromActivity, toActivity, -1, bundle, -1);
    }

    /**
     * The int is passed as it is, under the key imageRes.
     */
    public void openAbout(Activity fromActivity, int imageRes) {
        Bundle bundle = new Bundle();
        bundle.putInt("imageRes", imageRes);
        startActivityWithExtras(fromActivity, AboutActivity.class, bundle);
    }

    /**
     * No extras are sent; the screen's result returns to fromActivity under the caller's own
     * requestCode.
     */
    public void openAddressList(Activity fromActivity, int requestCode) {
        startActivityForResult(fromActivity, AddressListActivity.class, requestCode, null);
    }

    /**
     * The title travels as a string and the id as a long under advertId, so the reader must use
     * getLong.
     */
    public void openAdvertList(Activity fromActivity, String title, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putLong("advertId", id);
        startActivityWithExtras(fromActivity, AdvertListActivity.class, bundle);
    }

    public void openAfterSale(Activity fromActivity) {
        startActivity(fromActivity, AfterSaleActivity.class);
    }

    /**
     * Both beans are turned into JSON strings with a new Gson rather than put as objects. The
     * target receives goodsJSON and orderJSON as text and has to parse them back into the same
     * bean types.
     */
    public void openApplyAfterSale(Activity fromActivity, OrderBean.OrderItemListBean goodsBean, OrderBean orderBean) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsJSON", new Gson().toJson(goodsBean));
        bundle.putString("orderJSON", new Gson().toJson(orderBean));
        startActivityWithExtras(fromActivity, ApplyAfterSaleActivity.class, bundle);
    }

    /**
     * The after-sale bean crosses as a Gson JSON string under beanJson, in the same way as
     * openApplyAfterSale.
     */
    public void openApplyDetail(Activity fromActivity, AfterSaleBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("beanJson", new Gson().toJson(bean));
        startActivityWithExtras(fromActivity, ApplyDetailActivity.class, bundle);
    }

    public void openBalanceDetail(Activity fromActivity) {
        startActivity(fromActivity, BalanceDetailActivity.class);
    }

    /**
     * Three strings go to BindUserPhoneActivity. The last one is keyed openId, with a lower-case
     * d, even though the parameter is openID.
     */
    public void openThirdPartyBinding(Activity fromActivity, String externalType, String accessToken, String openID) {
        Bundle bundle = new Bundle();
        bundle.putString("externalType", externalType);
        bundle.putString("accessToken", accessToken);
        bundle.putString("openId", openID);
        startActivityWithExtras(fromActivity, BindUserPhoneActivity.class, bundle);
    }

    public void openCapture(Activity fromActivity) {
        startActivity(fromActivity, CaptureActivity.class);
    }

    /**
     * The int is keyed with the literal page_type, the same text as KEY_PAGE_TYPE's value.
     */
    public void openCardPackage(Activity fromActivity, int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", pageType);
        startActivityWithExtras(fromActivity, CardPackageActivity.class, bundle);
    }

    /**
     * Here the page type is keyed pageType, not page_type, and the label goes under keyWord.
     * categoryId stays a String, while the brand ids travel as an int array under brandIds.
     */
    public void openCategoryOrBrand(Activity fromActivity, String label, String categoryId, int[] brandId, int pageType) {
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", label);
        bundle.putInt("pageType", pageType);
        bundle.putString("categoryId", categoryId);
        bundle.putIntArray("brandIds", brandId);
        startActivityWithExtras(fromActivity, CategoryOrBrandActivity.class, bundle);
    }

    /**
     * One int under the key type chooses how CheckUserActivity is set up; no result is requested.
     */
    public void openCheckUser(Activity fromActivity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        startActivityWithExtras(fromActivity, CheckUserActivity.class, bundle);
    }

    public void openClassifyBrandScreen(Activity fromActivity) {
        startActivity(fromActivity, ClassifyBrandScreenActivity.class);
    }

    public void openCollect(Activity fromActivity) {
        startActivity(fromActivity, CollectActivity.class);
    }

    public void openCouponCenter(Activity fromActivity) {
        startActivity(fromActivity, CouponCenterActivity.class);
    }

    public void openCouponDirection(Activity fromActivity) {
        startActivity(fromActivity, CouponDirectionActivity.class);
    }

    /**
     * Opens the Unicorn service screen directly, so none of the shared launch steps apply: there
     * is no request code and no transition override. It needs a support FragmentActivity and
     * passes a fixed title, plus a ConsultSource built from two empty strings and a fixed text.
     */
    public void openCustomerService(android.support.v4.app.FragmentActivity fromActivity) {
        Unicorn.openServiceActivity(fromActivity, "客服", new ConsultSource("", "", "custom information string"));
    }

    /**
     * The chosen image comes back through onActivityResult under the caller's requestCode.
     */
    public void openDefaultHeadImage(Activity fromActivity, int requestCode) {
        startActivityForResult(fromActivity, DefaltHeadImageActivity.class, requestCode, null);
    }

    /**
     * DataBean goes in with putSerializable, which compiles only because the type implements
     * Serializable. Any result returns under requestCode.
     */
    public void openDiscounts(Activity fromActivity, preOrderResponse.DataBean dataBean, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA_BEAN, dataBean);
        startActivityForResult(fromActivity, DiscountsActivity.class, requestCode, bundle);
    }

    /**
     * Flattens one EvaluateListBean into simple extras: name, a formatted desc, the image url and
     * the sale order item id as a long. The bean and its title must not be null.
     */
    public void openEvaluateAdd(Activity fromActivity, EvaluateListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("name", bean.getGoodsName());
        // The title is tidied before formatting: each ';' becomes a space, then ' : ' becomes ':'.
        // For example, "Color : Red;Size : L" becomes "Color : Red Size : L" and then "Color:Red
        // Size:L", and that text fills the format string after the goods count.
        bundle.putString("desc", String.format(fromActivity.getString(R.string.order_goods_desc),
                bean.getGoodsCount(),
                bean.getTitle().replace(";", " ").replace(" : ", ":")
        ));
        bundle.putString("img", bean.getMediaUrl());
        bundle.putLong("id", bean.getSaleOrderItemId());
        startActivityWithExtras(fromActivity, EvaluateAddActivity.class, bundle);
    }

    public void openEvaluateDetail(Activity fromActivity) {
        startActivity(fromActivity, EvaluateDetailActivity.class);
    }

    public void openEvaluateList(Activity fromActivity) {
        startActivity(fromActivity, EvaluateListActivity.class);
    }

    public void openEvaluateSuccess(Activity fromActivity) {
        startActivity(fromActivity, EvaluateSuccessActivity.class);
    }

    /**
     * Starts FixPasswordActivity, with the int under the literal page_type key.
     */
    public void openForgetPassword(Activity fromActivity, int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", pageType);
        startActivityWithExtras(fromActivity, FixPasswordActivity.class, bundle);
    }

    /**
     * Three strings are keyed by their own names. Note that the parameter order (type, title,
     * hint) differs from the order in which they are put.
     */
    public void openFixPersonInfo(Activity fromActivity, String type, String title, String hint) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        bundle.putString("type", type);
        startActivityWithExtras(fromActivity, FixPersonInfoActivity.class, bundle);
    }

    public void openFixWord(Activity fromActivity) {
        startActivity(fromActivity, FixWordActivity.class);
    }

    public void openForumPublish(Activity fromActivity) {
        startActivity(fromActivity, ForumPublishActivity.class);
    }

    /**
     * The request code is fixed at 107 rather than passed in, so the caller's onActivityResult
     * must test for 107.
     */
    public void openForumReply(Activity fromActivity, String postId, String title, String commentId) {
        Bundle bundle = new Bundle();
        bundle.putString("postId", postId);
        bundle.putString("title", title);
        bundle.putString("commentId", commentId);
        startActivityForResult(fromActivity, ForumReplyActivity.class, 107, bundle);
    }

    public void openForumSearch(Activity fromActivity) {
        startActivity(fromActivity, ForumSearchActivity.class);
    }

    /**
     * Leaves KEY_IS_POINT_STORE out, while openMyOrder always sets it; MyOrderActivity finds that
     * key missing on this path.
     */
    public void openMyOrderByType(Activity fromActivity, int contentType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CONTENT_TYPE, contentType);
        startActivityWithExtras(fromActivity, MyOrderActivity.class, bundle);
    }

    public void openMyOrder(Activity fromActivity, int contentType, boolean isPointOrder) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CONTENT_TYPE, contentType);
        bundle.putBoolean(KEY_IS_POINT_STORE, isPointOrder);
        startActivityWithExtras(fromActivity, MyOrderActivity.class, bundle);
    }

    /**
     * The id travels as a long and the name as a string, under the shared KEY_GOOD_ID and
     * KEY_GOOD_NAME.
     */
    public void openGoodDetail(Activity fromActivity, String goodName, long goodId) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_GOOD_ID, goodId);
        bundle.putString(KEY_GOOD_NAME, goodName);
        startActivityWithExtras(fromActivity, GoodDetailActivity.class, bundle);
    }

    /**
     * Both ids are longs and type is an int, so the reader must use the matching getters.
     */
    public void openGroupBuyingDetail(Activity fromActivity, long goodsId, long activityId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("goodsId", goodsId);
        bundle.putLong("activityId", activityId);
        startActivityWithExtras(fromActivity, GroupBuyingDetailActivity.class, bundle);
    }

    public void openHome(Activity fromActivity) {
        startActivity(fromActivity, HomeEActivity.class);
    }

    /**
     * No extras are sent; the invoice screen's result returns under reQuestCode.
     */
    public void openInvoice(Activity fromActivity, int reQuestCode) {
        startActivityForResult(fromActivity, InvoiceActivity.class, reQuestCode, null);
    }

    public void openLogin(Activity fromActivity) {
        startActivity(fromActivity, LoginActivity.class);
    }

    /**
     * Reads the order id, logistics name and number from the bean before launching, so bean must
     * not be null.
     */
    public void openLogistic(Activity fromActivity, OrderBean bean) {
        Bundle bundle = new Bundle();
        bundle.putLong("saleOrderId", bean.getSaleOrderId());
        bundle.putString("logisticsName", bean.getLogisticsName());
        bundle.putString("logisticsNo", bean.getLogisticsNo());
        startActivityWithExtras(fromActivity, LogisticActivity.class, bundle);
    }

    public void openMain(Activity fromActivity) {
        startActivity(fromActivity, MainActivity.class);
    }

    public void openMessage(Activity fromActivity) {
        startActivity(fromActivity, MessageActivity.class);
    }

    public void openMessageCenter(Activity fromActivity) {
        startActivity(fromActivity, MessageActivity.class);
    }

    /**
     * Accepts only a MessageActivity, so only that screen can call this. The five ints go under
     * separate keys: message_type, discounts, interaction, remind and logistics.
     */
    public void openMessageCategory(MessageActivity fromActivity, int messageType, int discountType,
                                    int interactionType, int remindType, int logisticsType) {
        Bundle bundle = new Bundle();
        bundle.putInt("message_type", messageType);
        bundle.putInt("discounts", discountType);
        bundle.putInt("interaction", interactionType);
        bundle.putInt("remind", remindType);
        bundle.putInt("logistics", logisticsType);
        startActivityWithExtras(fromActivity, MessageCategoryActivity.class, bundle);
    }

    public void openMessageSetting(Activity fromActivity) {
        startActivity(fromActivity, MessageSettingActivity.class);
    }

    /**
     * A support FragmentActivity is still an Activity, so it goes through the same plain launch.
     */
    public void openMyAppoint(android.support.v4.app.FragmentActivity fromActivity) {
        startActivity(fromActivity, MyAppointActivity.class);
    }

    /**
     * param is stored under the key id, and the screen's result returns under requestCode.
     */
    public void openNewAddress(Activity fromActivity, int requestCode, String param) {
        Bundle bundle = new Bundle();
        bundle.putString("id", param);
        startActivityForResult(fromActivity, NewAddressActivity.class, requestCode, bundle);
    }

    /**
     * The whole pre-order response is put with putSerializable under KEY_PRE_ORDER, the same key
     * openPointOrderConfirm uses.
     */
    public void openOrderConfirm(Activity fromActivity, preOrderResponse result) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PRE_ORDER, result);
        startActivityWithExtras(fromActivity, OrderConfirmActivity.class, bundle);
    }

    /**
     * contentType is stored under KEY_PAGE_TYPE, not KEY_CONTENT_TYPE as in openMyOrder. The order
     * id is a String here, while the pay openers send it as a long.
     */
    public void openOrderDetail(Activity fromActivity, int contentType, String orderId, boolean isPointOrder) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAGE_TYPE, contentType);
        bundle.putString("orderId", orderId);
        bundle.putBoolean(KEY_IS_POINT_STORE, isPointOrder);
        startActivityWithExtras(fromActivity, OrderDetialActivity.class, bundle);
    }

    /**
     * Starts OrderSearchActivity without extras.
     */
    public void openTopRightFirstPage(Activity fromActivity) {
        startActivity(fromActivity, OrderSearchActivity.class);
    }

    public void openOrderSearchResult(Activity fromActivity, String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        startActivityWithExtras(fromActivity, OrderSearchResultActivity.class, bundle);
    }

    /**
     * orderId is put as a long, and the int argument is stored under the key price.
     */
    public void openPay(Activity fromActivity, int type, long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putInt("price", type);
        startActivityWithExtras(fromActivity, PayActivity.class, bundle);
    }

    /**
     * Both ints go under price and pageType; the price is an int, not a decimal.
     */
    public void openPaySuccess(Activity fromActivity, int pageType, int price) {
        Bundle bundle = new Bundle();
        bundle.putInt("price", price);
        bundle.putInt("pageType", pageType);
        startActivityWithExtras(fromActivity, PaySuccessActivity.class, bundle);
    }

    public void openPaywordManager(Activity fromActivity) {
        startActivity(fromActivity, PaywordManagerActivity.class);
    }

    public void openPersonInfo(Activity fromActivity) {
        startActivity(fromActivity, PersonInfoActivity.class);
    }

    public void openPointDetail(Activity fromActivity) {
        startActivity(fromActivity, PointDetailActivity.class);
    }

    /**
     * Unlike openGoodDetail, only the id is sent; KEY_GOOD_NAME is left out.
     */
    public void openPointGoodDetail(Activity fromActivity, long goodId) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_GOOD_ID, goodId);
        startActivityWithExtras(fromActivity, PointGoodDetailActivity.class, bundle);
    }

    public void openPointOrderConfirm(Activity fromActivity, preOrderResponse preOrderResponse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PRE_ORDER, preOrderResponse);
        startActivityWithExtras(fromActivity, PointOrderConfirmActivity.class, bundle);
    }

    /**
     * Same keys and types as openPay: orderId as a long and price as an int.
     */
    public void openPointPay(Activity fromActivity, int price, long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putInt("price", price);
        startActivityWithExtras(fromActivity, PointPayActivity.class, bundle);
    }

    public void openPointRecharge(Activity fromActivity) {
        startActivity(fromActivity, PointRechargeActivity.class);
    }

    public void openPointStore(Activity fromActivity) {
        startActivity(fromActivity, PointStoreActivity.class);
    }

    public void openRecharge(Activity fromActivity) {
        startActivity(fromActivity, RechargeActivity.class);
    }

    public void openRechargePay(Activity fromActivity) {
        startActivity(fromActivity, RechargePayActivity.class);
    }

    public void openRechargeSuccess(Activity fromActivity) {
        startActivity(fromActivity, RechargeSuccessActivity.class);
    }

    /**
     * Same as openWebView, except that it also always puts the refresh flag under
     * KEY_WEBVIEW_REFRESH.
     */
    public void openRefreshableWebView(Activity fromActivity, String url, boolean isRefresh, String title, String right, ArrayList<String> param) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WEBVIEW_URL, url);
        bundle.putString(KEY_WEBVIEW_TITLE, title);
        bundle.putBoolean(KEY_WEBVIEW_REFRESH, isRefresh);
        // A null right or param leaves its key out altogether instead of storing a null.
        if (right != null) {
            bundle.putString(KEY_WEBVIEW_RIGHT, right);
        }
        if (param != null) {
            bundle.putStringArrayList(KEY_WEBVIEW_PARAM, param);
        }
        startActivityWithExtras(fromActivity, WebViewActivity.class, bundle);
    }

    public void openRefund(Activity fromActivity) {
        startActivity(fromActivity, RefundActivity.class);
    }

    public void openRegister(Activity fromActivity) {
        startActivity(fromActivity, RegisterActivity.class);
    }

    public void openSaveCenter(Activity fromActivity) {
        startActivity(fromActivity, SaveCenterActivity.class);
    }

    public void openSearch(Activity fromActivity) {
        startActivity(fromActivity, SearchActivity.class);
    }

    /**
     * The request code is fixed at 103, so the caller checks that literal in onActivityResult.
     */
    public void openSearchResult(Activity fromActivity, String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        startActivityForResult(fromActivity, SearchResultActivity.class, 103, bundle);
    }

    /**
     * The SMS code and password go as plain string extras under smscode and oldpassword.
     */
    public void openSetPayword(Activity fromActivity, String smsCode, String password) {
        Bundle bundle = new Bundle();
        bundle.putString("smscode", smsCode);
        bundle.putString("oldpassword", password);
        startActivityWithExtras(fromActivity, SetPaywordActivity.class, bundle);
    }

    public void openShopCart(Activity fromActivity) {
        startActivity(fromActivity, ShopCartActivity.class);
    }

    public void openSuggestList(Activity fromActivity) {
        startActivity(fromActivity, SuggestListActivity.class);
    }

    public void openSystemSetting(Activity fromActivity) {
        startActivity(fromActivity, SystemSettingActivity.class);
    }

    /**
     * Starts TelPhoneNoteActivity for a result; the chosen entry returns under requestCode.
     */
    public void openContactPicker(Activity fromActivity, int requestCode) {
        startActivityForResult(fromActivity, TelPhoneNoteActivity.class, requestCode, null);
    }

    public void openUserSet(Activity fromActivity) {
        startActivity(fromActivity, UserSetActivity.class);
    }

    public void openViewHistory(Activity fromActivity) {
        startActivity(fromActivity, ViewHistoryActivity.class);
    }

    /**
     * Takes a support FragmentActivity but uses the ordinary launch path.
     */
    public void openVipCenter(android.support.v4.app.FragmentActivity fromActivity) {
        startActivity(fromActivity, VipCenterActivity.class);
    }

    /**
     * The url and title are always put, even when null. right and param are added only when
     * non-null, and no refresh flag is set.
     */
    public void openWebView(Activity fromActivity, String url, String title, String right, ArrayList<String> param) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WEBVIEW_URL, url);
        bundle.putString(KEY_WEBVIEW_TITLE, title);
        if (right != null) {
            bundle.putString(KEY_WEBVIEW_RIGHT, right);
        }
        if (param != null) {
            bundle.putStringArrayList(KEY_WEBVIEW_PARAM, param);
        }
        startActivityWithExtras(fromActivity, WebViewActivity.class, bundle);
    }

    /**
     * Builds the param list from the id. For example, id "42" gives the list ["ID=42"]; a null id
     * leaves KEY_WEBVIEW_PARAM out.
     */
    public void openWebViewWithId(Activity fromActivity, String url, String title, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WEBVIEW_URL, url);
        bundle.putString(KEY_WEBVIEW_TITLE, title);
        if (id != null) {
            ArrayList<String> param = new ArrayList<>();
            param.add("ID=".concat(id));
            bundle.putStringArrayList(KEY_WEBVIEW_PARAM, param);
        }
        startActivityWithExtras(fromActivity, WebViewActivity.class, bundle);
    }
}
