/*
 * Defines the integer view-type codes for the app's multi-type list rows, plus a generic holder
 * that tags one payload object with one of those codes. Each holder reports its code through
 * getItemType, and a multi-item adapter can map each code to a layout and cast data to the
 * matching payload type. The codes are grouped by screen but do not run in one sequence, and every
 * value in this file is distinct, so getItemType can tell every row kind apart.
 */
package cg.com.jumax.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Pairs one list row's view type with its payload. getItemType is the override required by MultiItemEntity.
 */
public class ItemModel<T> implements MultiItemEntity {
    /**
     * The order-detail codes take 130-139, and 134-139 are declared further down. A new code must
     * not reuse any of these, or two row kinds would report the same type.
     */
    public static final int ITEM_Order_Status = 130;
    public static final int ITEM_Order_Address = 131;
    public static final int ITEM_Order_Goods = 132;
    public static final int ITEM_Order_Info=133;

    public static final int TYPE_ARGUMENT_INFO = 4;//驾驶信息和配置信息
    public static final int TYPE_STORE_GOODS = 2;//店长推荐
    /**
     * The tip row and the list row of this section use 1 and 3, with the store-goods code 2
     * between them, so the numbering does not follow declaration order.
     */
    public static final int TYPE_GUASS_LIKE_TIP = 1;//猜您喜欢
    public static final int TYPE_GUASS_LIKE = 3;//猜您喜欢

    public static final int TYPE_DETAIL_LOGO = 5;//图标
    public static final int TYPE_DETAIL_ARGUMENT_BANNER = 6;//图片
    public static final int TYPE_DETAIL_VIEWPAGE = 7;//大图

    public static final int TYPE_EVALUATE_LEIXING = 8;//评论的类型全部、好评、差评、追加评论
    public static final int TYPE_EVALUATE_CONTENT = 9;//评论的内容

    public static final int EVALUATE_Detail_Info = 10;//商品评价的Item
    public static final int EVALUATE_Detail_Images = 11;//评价里面的图片item
    public static final int EVALUATE_Detail_good = 12;//评价的good info
    public static final int EVALUATE_Detail_tip = 13;//评价的tip信息
    public static final int EVALUATE_Detail_other = 14;//评价里面的other info
    public static final int CONFIRM_ORDER_ADDRESS = 15;//确认订单收货地址
    public static final int CONFIRM_ORDER_GOOD = 16;//确认订单商品数量价格
    public static final int CONFIRM_ORDER_Youhui = 17;//确认订单优惠券抵用金等
    public static final int CONFIRM_ORDER_ACCOUNT = 18;//确认订单商品总量和总价格
    public static final int PAY_SUCCESS = 19;//支付消息
    public static final int USER_FRAGMENT_USERINFO = 20;//我的页面的头部的用户信息条目
    public static final int USER_FRAGMENT_ORDER = 21;//我的页面的订单条目
    public static final int USER_FRAGMENT_SERVICE = 22;//我的页面的售后条目
    public static final int USER_FRAGMENT_GUESS_LIKE = 23;//我的页面的猜你喜欢条目
    public static final int ITEM_TYPE_BANNER = 24;//Banner
    public static final int ITEM_Brand_Info = 25;//品牌信息
    public static final int ITEM_Brand_Screen = 26;//品牌筛选项
    public static final int ITEM_Brand_LinearLayout = 27;//品牌列表rcyView true
    public static final int ITEM_Brand_GridLayout = 28;//品牌列表rcyView False
    public static final int ITEM_Category_Divicer = 29;//品牌一级菜单分割
    /**
     * Codes 51-60 follow 29 in the source. 30-35 appear nowhere in this file, and 36-50 are
     * declared below.
     */
    public static final int TYPE_SHOPCART_NULL = 51;//购物车空时的显示
    public static final int COLLECT_GOOD = 52;//商品收藏
    public static final int Item_TEXT_LAYOUT = 53;//text
    public static final int Item_GOOD_LAYOUT = 54;//Good
    public static final int Item_Forum_Attention = 55;//论坛条目
    public static final int Item_Evaluate_Add = 56;//图片选择按钮
    public static final int Item_Forum_Reply_Picture = 57;//图片
    public static final int Item_Forum_Reply_Camera = 58;//拍照
    public static final int Item_Forum_Reply_At = 59;//at
    public static final int Item_Forum_Reply_Smile = 60;//smile
    public static final int APPLY_AFTER_SALE_GOODS_INFO = 36;//申请售后商品条目信息
    public static final int APPLY_AFTER_SALE_SERVICE_TYPE = 37;//申请售后的服务方式
    public static final int APPLY_AFTER_SALE_GOODS_STATE = 38;//申请售后的货物状态
    public static final int APPLY_AFTER_SALE_REFUND_REASON = 39;//申请售后的退货原因原因
    public static final int APPLY_AFTER_SALE_REFUND_REMARK = 40;//申请售后的备注
    public static final int APPLY_AFTER_SALE_VOUCHER_IMAGE = 41;//申请售后的上传凭证

    public static final int APPLY_DETAIL_ORDER_NUMBER = 42;//售后详情的订单编号
    public static final int APPLY_DETAIL_REFUND_INFO = 43;//售后详情的用退货信息
    public static final int APPLY_DETAIL_PROGRESS = 44;//售后详情的进度
    public static final int APPLY_DETAIL_PROBLEM_DES = 45;//售后详情的问题
    public static final int APPLY_DETAIL_LEAVE_MSG = 46;//售后详情的友情提醒
    public static final int APPLY_DETAIL_BACK_ADDRESS = 47;//售后详情的退货地址
    public static final int APPLY_DETAIL_AFTER_SALE_INFO = 48;//售后详情的服务信息

    public static final int TYPE_INVALID_GOOD_TIP = 49;//失效商品提示
    public static final int TYPE_INVALID_GOOD = 50;

    public static final int ITEM_Order_price_detail = 134;//订单价格明细
    public static final int item_order_refund_tip = 137;//退款原因
    public static final int item_order_welcome = 138;//入群签约欢迎
    public static final int item_order_logistic_tip = 139;//物流提示
    public static final int TYPE_logistic=135;
    public static final int TYPE_Group_Progress = 136;//拼团信息
    /**
     * Confirm-order codes are split between 15-18 above and 116-117 here, so any branch over
     * confirm-order rows has to cover both ranges.
     */
    public static final int CONFIRM_ORDER_Invoice = 116;//确认订单发票信息
    public static final int CONFIRM_ORDER_POINT = 117;//确认订单积分信息

    /**
     * The type is private and has no setter, so a row's type is fixed at construction. data is
     * public and can be reassigned at any time.
     */
    private int type;
    public T data;

    /**
     * Stores both arguments as given, with no check that type is one of the constants above or
     * that data is non-null. For example, new ItemModel<>(ITEM_TYPE_BANNER, x) reports 24 from
     * getItemType.
     */
    public ItemModel(int type, T data) {
        this.type = type;
        this.data = data;
    }


    /**
     * Returns only the code passed to the constructor. The payload plays no part in picking the
     * row's view type.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
