package cg.com.jumax.net;

/**
 * Fields are public, static and not final, so a change made at runtime affects every later
 * request. Paths are relative to baseUrl and have no leading slash, so they resolve under its
 * /api/ segment. A leading slash would resolve from the host root instead.
 */
public class ApiUrls {

    /**
     * Retrofit rejects a base URL whose path does not end in "/". Without the trailing slash,
     * relative paths would also replace the last segment.
     */
    public static String baseUrl = System.getProperty("jumax.baseUrl", "https://www.shop.example/api/");
    
    public static String login = "app/auth/login";

    public static String logout = "app/auth/logout";

    /**
     * Prefixes end in "/" so an id can be appended by plain concatenation.
     */
    public static String shoppingCartPrefix = "app/shoppingCart/";

    public static String goodsPrefix = "app/goods/";

    public static String goodsComment = "app/goods/comment";

    public static String shoppingCart = "app/shoppingCart";

    public static String preOrder = "app/preOrder";

    public static String findCategory = "app/category/findCategory";

    /**
     * Uppercase %1$S upper-cases the argument, so "shoes" is sent as "SHOES".
     */
    public static String categoryByName = "app/category/%1$S";
    
    public static String brandList = "app/brand/list";

    /**
     * %1$d needs an integral argument such as Integer or Long. A String makes String.format throw
     * IllegalFormatConversionException.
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
     * Takes any value through %1$s. orderEvaluateById builds the same path but needs an integral
     * argument.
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

    public static String orderEvaluateById = "app/order/%1$d/evaluate";

    public static String siteMessage = "app/siteMessage/myMessage";
    
    public static String siteMessageCountGroup = "app/siteMessage/countGroup";
    
    public static String refundPage = "app/refundOrder/query/refundPage";

    public static String refundDetail = "app/refundOrder/%1$d/detail";
    
    public static String refundApplyAfterSale = "app/refundOrder/%1$d/applyAfterSale";

    public static String goodsSkuList = "app/goods/%1$d/goodsSkuList";

    public static String siteMessageSettingProfile = "app/siteMessageSetting/profile";

    public static String syshead = "app/syshead?limit=20";

    public static String favoriteGoodsCount = "app/member/favorite/goodsCount";

    public static String favoriteCount = "app/member/favorite/favoriteCount";

    /**
     * Uses the "tool/" root rather than "app/", still under baseUrl.
     */
    public static String toolSiteMessageSetting = "tool/siteMessageSetting";

    public static String thirdLogin = "app/auth4App/login/third";

    public static String thirdBind = "app/auth4App/bind/third";

    public static String thirdRegisterBind = "app/auth4App/register/bind/third";

    public static String groupOnList = "app/activity/groupOn/list";

    public static String groupOnInfo = "app/activity/groupOn/%1$d/info";

    public static String spellOrderList = "app/activity/spellOrder/list";

    public static String spellOrderInfo = "app/activity/spellOrder/%1$d/info";

    public static String forumPostBoard = "app-forum/post/board";

    public static String forumPost = "app-forum/post";

    public static String forumComment = "app-forum/comment";

    public static String forumFollowSign = "app-forum/follow/sign";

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
     * Same path as ejiaPoints, so changing one does not change the other.
     */
    public static String ejiaPointsDetail = "app/member/ejiaPoints";

    //请求订单
    public static String clubOrder = "club-app/order";

    public static String clubOrderReceipt = "club-app/order/%1$s/receipt";

    public static String clubOrderCancel = "club-app/order/%1$s/cancel";

    public static String clubOrderDeliveryCancel = "club-app/order/%1$s/deliveryCancel";

    public static String advertItem = "app/advertPlace/advert/item";

    public static String authScavenging = "app/auth4App/scavengding";

    // The names the callers read, each standing for the declared path it means.
    public static String ADDRESS_LIST = receiverAddress;
    public static String ADDRESS_LIST_URL = receiverAddress;
    public static String ADD_TO_CART = shoppingCart;
    public static String ADVERT_SUGGESTS = advertItem;
    public static String AFTER_SALE_LIST = refundPage;
    public static String AFTER_SALE_SKUS = goodsSkuList;
    public static String APPLY_AFTER_SALE = refundApplyAfterSale;
    public static String BASE_URL = baseUrl;
    public static String BIND_PHONE = smsVcodeCheck;
    public static String BOARD_LIST = forumPostBoard;
    public static String BRAND_ADVERT = advertPlace;
    public static String BRAND_BY_CODE_URL = categoryByName;
    public static String BRAND_DETAIL_URL = brandDefaultStore;
    public static String BRAND_LIST = brandListAlphabetical;
    public static String BRAND_LIST_URL = favoriteGoodsCount;
    public static String BRAND_SEARCH_URL = goodsSearch;
    public static String BRAND_SUBMIT_URL = favoriteCount;
    public static String CATEGORY = couponTypeTotalNum;
    public static String CATEGORY_URL_FORMAT = treeCategory;
    public static String CHECK_VERIFY_CODE = smsVcodeCheck;
    public static String CONFIG = rechargeRecord;
    public static String CONFIRM_ORDER_URL = orderConfirm;
    public static String CONFIRM_PAYMENT_URL = clubOrderPayment;
    public static String DELETE_VIEW_HISTORY = viewHistoryById;
    public static String DETAIL_URL = orderReceipt;
    public static String DIRECTION_SCORE = ejiaPointsDetail;
    public static String FAVORITE = favoriteItem;
    public static String FAVORITE_ITEM_URL = favoriteItem;
    public static String FAVORITE_LIST_URL = memberFavorite;
    public static String FORM_URL = orderDeliveryCancel;
    public static String FORUM_PUBLISH = forumPost;
    public static String FORUM_REPLY_URL = forumComment;
    public static String G = memberProfile;
    public static String GEO_BASE = receiverAddress;
    public static String GEO_TREE = geoTree;
    public static String GOODS_DETAIL = goodsPrefix;
    public static String GROUP_BUYING_PRIMARY = groupOnList;
    public static String GROUP_BUYING_SECONDARY = spellOrderList;
    public static String HEAD_IMAGE_LIST = syshead;
    public static String HOT_SEARCH = findCategory;
    public static String ITEM_DETAIL_URL = favoriteUp;
    public static String ITEM_EVALUATE = orderEvaluateById;
    public static String LOGIN = login;
    public static String LOGISTIC_QUERY = kuaidi;
    public static String LOGOUT = logout;
    public static String MAP_REQUEST = goodsSearch;
    public static String MAP_REQUEST_URL = myCoupon;
    public static String MERCHANT_BASE_URL = clubOrder;
    public static String MERCHANT_DETAIL_URL = clubOrderReceipt;
    public static String MERCHANT_FORM_URL = clubOrderDeliveryCancel;
    public static String MERCHANT_PRE_PAY_FORM_URL = clubOrderCancel;
    public static String MODIFY_PASSWORD = memberPassword;
    public static String MY_APPOINT_LIST = fitting;
    public static String N = smsVcode;
    public static String O = smsVcodeCheck;
    public static String ORDER_DETAIL_URL = orderGoToPay;
    public static String ORDER_STATUS_URL = clubOrderGoToPay;
    public static String PAGE_PRIMARY = groupOnInfo;
    public static String PAGE_SECONDARY = spellOrderInfo;
    public static String PARAM_POST_URL = evaluateQuery;
    public static String PAY_ORDER_URL = orderPayment;
    public static String POINT_DETAIL = accountLog;
    public static String POINT_LIST = clubTreeCategory;
    public static String POINT_RULE = pointRule;
    public static String POINT_RULE_URL = pointRule;
    public static String POINT_SEARCH = clubGoodsSearch;
    public static String PRE_ORDER = preOrder;
    public static String PRE_PAY_FORM_URL = orderCancel;
    public static String PROFILE_UPDATE = siteMessage;
    public static String PUSH_DEVICE = toolSiteMessageSetting;
    public static String Q = authPassword;
    public static String R = memberPassword;
    public static String RECOMMEND_BRAND = recommendedBrand;
    public static String REGION_LIST = geoTree;
    public static String REGISTER = authRegister;
    public static String SCAN_LOGIN = authScavenging;
    public static String SEARCH_HISTORY = brandList;
    public static String SEARCH_SUGGEST = goodsSearchSuggest;
    public static String SELF_ADDRESS = selfPickupSite;
    public static String SELF_ADDRESS_URL = selfPickupSite;
    public static String SEND_SMS_CODE = smsVcode;
    public static String SEND_VERIFY_CODE = smsVcode;
    public static String SETTINGS = ejiaPoints;
    public static String SET_PAY_PASSWORD = payPassword;
    public static String SHOPPING_CART = shoppingCart;
    public static String SIGN_IN = sign;
    public static String SIGN_STATUS = signStatus;
    public static String SIMPLE_GET_URL_FORMAT = couponGain;
    public static String SIMPLE_POST_URL = couponCenter;
    public static String SUBMIT_FORM = favoriteGoodsCount;
    public static String SUBMIT_ORDER = clubOrderConfirm;
    public static String SUBMIT_ORDER_FORM = favoriteCount;
    public static String SUBMIT_PARAMS = accountLog;
    public static String SUBMIT_TRIAL = fitting;
    public static String SUGGEST_GOODS = homepageSuggest;
    public static String SUGGEST_LIST = homepageSuggest;
    public static String SUGGEST_URL = homepageSuggest;
    public static String THIRD_BIND_PASSWORD = thirdRegisterBind;
    public static String THIRD_BIND_PHONE = thirdBind;
    public static String THIRD_PARTY_BINDING = thirdLogin;
    public static String UPDATE_USER_INFO = memberProfile;
    public static String UPLOAD_FILE = ossUploadApp;
    public static String UPLOAD_IMAGE = ossUploadApp;
    public static String UPLOAD_URL = ossUploadApp;
    public static String USER_PROFILE = memberProfile;
    public static String VERIFY_CODE = smsVcodeCheck;
    public static String VIEW_HISTORY = viewHistoryGroup;
    public static String VIEW_RECORD = viewHistoryGoods;
}
