/*
 * Holds a root address, baseUrl, and the relative server paths as public static strings. Entries
 * containing a %1$ placeholder are templates: a caller fills them with String.format before
 * passing the result to the ApiService methods as their encoded path. Most paths start with app/,
 * while the others start with app-forum/, club-app/ or tool/. The fields are not final, so any
 * code can reassign them at runtime.
 */
package cg.com.jumax.net;

public class ApiUrls {

    /**
     * Read once, when ApiUrls is first loaded. The built-in address is used only when the
     * jumax.baseUrl property is absent, and setting the property afterwards does not change this
     * field.
     */
    public static String baseUrl = System.getProperty("jumax.baseUrl", "https://www.shop.example/api/");
    
    public static String login = "app/auth/login";

    public static String logout = "app/auth/logout";

    /**
     * Ends in a slash so that an id or action can be appended by concatenation: shoppingCartPrefix
     * + 7 gives app/shoppingCart/7.
     */
    public static String shoppingCartPrefix = "app/shoppingCart/";

    public static String goodsPrefix = "app/goods/";

    public static String goodsComment = "app/goods/comment";

    public static String shoppingCart = "app/shoppingCart";

    public static String preOrder = "app/preOrder";

    public static String findCategory = "app/category/findCategory";

    /**
     * %1$S upper-cases its argument, so String.format(categoryByName, "shoes") yields
     * app/category/SHOES.
     */
    public static String categoryByName = "app/category/%1$S";
    
    public static String brandList = "app/brand/list";

    /**
     * %1$d accepts only integral types. Formatting with 12 gives app/brand/12/defaultStore, while
     * a String argument throws IllegalFormatConversionException.
     */
    public static String brandDefaultStore = "app/brand/%1$d/defaultStore";
    
    public static String goodsSearchSuggest =  "app/goods/search/suggest";

    public static String goodsSearch =  "app/goods/search";

    public static String brandGroup = "app/brand/group";
    
    public static String receiverAddress = "app/receiverAddress";

    public static String myCoupon = "app/couponDist/myCoupon";

    public static String couponTotalNum = "app/couponDist/totalNum";

    public static String couponTypeTotalNum = "app/couponDist/typeTotalNum";

    public static String couponExchange = "app/couponCode/exchange";

    public static String regAutoGrantCoupon = "app/couponDist/regAutoGrantCoupon";

    public static String popUpCoupons = "app/coupon/popUpCoupons";

    public static String order = "app/order";

    /**
     * %1$s formats any argument through toString, so both "A100" and a long 100 work here, unlike
     * in the %1$d templates.
     */
    public static String orderEvaluate = "app/order/%1$s/evaluate";

    public static String orderCancel = "app/order/%1$s/cancel";

    public static String orderDeliveryCancel = "app/order/%1$s/deliveryCancel";

    public static String orderReceipt = "app/order/%1$s/receipt";

    public static String couponCenter = "app/coupon/center";

    public static String couponGain = "app/coupon/%1$s/gain";

    public static String kuaidi = "app/kuaidi";

    public static String homepageSuggest = "app/homepage/suggest";

    public static String pointRule = "app/member/pointRule";

    public static String memberProfile = "app/member/profile";

    public static String orderConfirm = "app/orderConfirm";

    public static String selfPickupSite = "app/selfPickupSite";

    public static String favoriteItem = "app/member/favorite/item";

    public static String favoriteUp = "app/member/favorite/up/%1$d";

    /**
     * This template takes a numeric order id: String.format(orderPayment, 55L) gives
     * app/orderPayment/55/payment.
     */
    public static String orderPayment = "app/orderPayment/%1$d/payment";

    public static String orderGoToPay = "app/order/%1$d/goToPay";

    public static String smsVcode = "app/sms4app/vcode";

    public static String smsVcodeCheck = "app/sms/vcode/check";

    public static String authRegister = "app/auth/register";

    public static String authPassword = "app/auth/password";

    public static String memberPassword = "app/member/password";

    public static String payPassword = "app/member/payPassword";

    public static String geoTree = "app/geoTree";

    public static String ossUploadApp = "app/oss/aliyun/uploadApp";

    public static String memberFavorite = "app/member/favorite";

    public static String viewHistoryGoods = "app/member/viewHistory/goods";

    public static String viewHistoryGroup = "app/member/viewHistory/group";

    /**
     * Formatting with 9 gives app/member/viewHistory/9.
     */
    public static String viewHistoryById = "app/member/viewHistory/%1$d";

    public static String fitting = "app/fitting";

    public static String treeCategory = "app/homepage/treeCategory/%1$d";

    public static String accountLog = "app/member/accountLog";

    public static String rechargeRecord = "app/member/accountLog/rechargeRecord";

    public static String sign = "app/sign";

    public static String signStatus = "app/sign/getIsSign";

    public static String advertPlace = "app/advertPlace";

    public static String brandListAlphabetical = "app/brand/list/alphabetical";
    
    public static String recommendedBrand = "app/channel/appRecommendedBrand";

    public static String evaluateQuery = "app/order/evaluate/query";

    /**
     * Same path as orderEvaluate, but with %1$d it takes only integral ids.
     */
    public static String orderEvaluateById = "app/order/%1$d/evaluate";

    public static String siteMessage = "app/siteMessage/myMessage";
    
    public static String siteMessageCountGroup = "app/siteMessage/countGroup";
    
    public static String refundPage = "app/refundOrder/query/refundPage";

    public static String refundDetail = "app/refundOrder/%1$d/detail";
    
    public static String refundApplyAfterSale = "app/refundOrder/%1$d/applyAfterSale";

    public static String goodsSkuList = "app/goods/%1$d/goodsSkuList";

    public static String siteMessageSettingProfile = "app/siteMessageSetting/profile";

    /**
     * Unlike the other entries, this path already contains a query string, limit=20.
     */
    public static String syshead = "app/syshead?limit=20";

    public static String favoriteGoodsCount = "app/member/favorite/goodsCount";

    public static String favoriteCount = "app/member/favorite/favoriteCount";

    /**
     * Starts with tool/ rather than app/.
     */
    public static String toolSiteMessageSetting = "tool/siteMessageSetting";

    public static String thirdLogin = "app/auth4App/login/third";

    public static String thirdBind = "app/auth4App/bind/third";

    public static String thirdRegisterBind = "app/auth4App/register/bind/third";

    public static String groupOnList = "app/activity/groupOn/list";

    public static String groupOnInfo = "app/activity/groupOn/%1$d/info";

    public static String spellOrderList = "app/activity/spellOrder/list";

    public static String spellOrderInfo = "app/activity/spellOrder/%1$d/info";

    /**
     * The forum entries start with app-forum/ rather than app/.
     */
    public static String forumPostBoard = "app-forum/post/board";

    public static String forumPost = "app-forum/post";

    public static String forumComment = "app-forum/comment";

    public static String forumFollowSign = "app-forum/follow/sign";

    /**
     * The club-app entries mirror app/ entries such as shoppingCart, preOrder and orderConfirm
     * under their own root.
     */
    public static String clubTreeCategory = "club-app/homepage/treeCategory";

    //搜索的地址
    public static String clubGoodsSearch="club-app/goods/search";

    //商品信息的地址
    public static String clubGoods="club-app/goods/";

    //订单预请求的地址
    public static String clubPreOrder = "club-app/preOrder";
    //订单确认
    public static String clubOrderConfirm = "club-app/orderConfirm";
    //获取订单信息
    public static String clubOrderGoToPay = "club-app/order/%1$d/goToPay";
    //报单支付
    public static String clubOrderPayment = "club-app/orderPayment/%1$d/payment";

    public static String clubShoppingCart = "club-app/shoppingCart";

    public static String ejiaPoints = "app/member/ejiaPoints";

    /**
     * Holds the same path as ejiaPoints.
     */
    public static String ejiaPointsDetail = "app/member/ejiaPoints";

    //请求订单
    public static String clubOrder = "club-app/order";

    /**
     * Uses %1$s like orderReceipt, so any argument formats through toString.
     */
    public static String clubOrderReceipt = "club-app/order/%1$s/receipt";

    public static String clubOrderCancel = "club-app/order/%1$s/cancel";

    public static String clubOrderDeliveryCancel = "club-app/order/%1$s/deliveryCancel";

    public static String advertItem = "app/advertPlace/advert/item";

    public static String authScavenging = "app/auth4App/scavengding";
}
