/*
 * Binds the rows of an order detail list to one of eight layouts registered in the constructor.
 * Each row is an ItemModel, and for every view type except the refund tip its data must be an
 * OrderBean. The row's view type picks a branch of convert. That branch fills the status header,
 * the tip rows, the delivery address, a nested goods list, the order info with a copy button, or
 * the cost breakdown. The pointsMode flag, fixed at construction, swaps currency labels for a 积分
 * prefix. Most amounts are divided by 100.0 before formatting.
 */
package cg.com.jumax.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.presenter2.OrderDetailPresenter;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.AppUtils;
import cg.com.jumax.utils.DateUtils;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.StyledText;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.CountDownView.CountdownView;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.List;

/**
 * <p>订单详情的订单状态</p>
 */
public class OrderStatusAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ItemModel, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * When true, amounts are shown with the 积分 prefix instead of a currency format. The flag is
     * also passed to each nested goods adapter.
     */
    private boolean pointsMode;
    private int pageType;

    /**
     * Each addItemType call pairs a view type number with the layout inflated for it. An
     * ItemModel's item type must be one of these eight numbers for convert to reach a case that
     * fills its views.
     */
    public OrderStatusAdapter(List<ItemModel> models, int pageType, boolean pointsMode) {
        super(models);
        this.pageType = pageType;
        this.pointsMode = pointsMode;

        addItemType(130, R.layout.item_order_status_layout);
        addItemType(137, R.layout.item_order_refund_tip);
        addItemType(138, R.layout.item_order_welcome);
        addItemType(139, R.layout.item_order_logistic_tip);

        addItemType(131, R.layout.item_order_address);
        addItemType(132, R.layout.item_order_goods);
        addItemType(133, R.layout.item_order_info);
        addItemType(134, R.layout.item_order_account);
    }

    /**
     * A new NestedGoodAdapter replaces this on every bind of a goods row, so it only refers to the
     * adapter of the goods row bound most recently.
     */
    NestedGoodAdapter goodsAdapter;

    /**
     * Binds one row, chosen by the switch value from helper.getItemViewType(). Every case except 137 casts
     * item.data to OrderBean, so those rows must carry an OrderBean or the cast throws
     * ClassCastException.
     */
    @Override
    protected void convert(final com.chad.library.adapter.base.BaseViewHolder helper, ItemModel item) {
        switch (helper.getItemViewType()) {
            case 130: // order status
                // Fields in the header that no branch below sets keep what the layout or an
                // earlier binding left in them. A status that matches none of the presenter
                // constants changes only the price line.
                final OrderBean orderBean = (OrderBean) item.data;
                String status = orderBean.getShowStatus();
                // Sets the currency price first; later branches may overwrite or hide tv_price.
                // For example, 12345 becomes 123.45 before formatPrice. A zero or negative amount
                // leaves the existing text.
                if (orderBean.getFinalTotalAmount() > 0.0) {
                    helper.setText(R.id.tv_price, String.format(mContext.getString(R.string.china_money_n),
                            AppUtils.formatPrice(orderBean.getFinalTotalAmount() / 100.0)));
                }
                // Icons by index: 0 for awaiting payment, 1 for both awaiting receipt and awaiting
                // shipment, 2 for both completed and awaiting evaluation, 3 for cancelled. The
                // refund states set no icon.
                int[] resIds = new int[]{R.drawable.list_icon_pay,
                        R.drawable.list_icon_clock,
                        R.drawable.list_icon_right,
                        R.drawable.list_icon_cancel};
                if (TextUtils.equals(status, OrderDetailPresenter.prePayStatus)) {
                    helper.setText(R.id.tv_status, mContext.getString(R.string.wait_for_buyer_payment));
                    helper.setImageResource(R.id.iv_icon, resIds[0]);
                    if (pointsMode) {
                        // This branch truncates the raw amount with intValue and passes it to
                        // formatAmount without the division by 100.0 used elsewhere. For example,
                        // 1999.7 becomes 1999.
                        helper.setText(R.id.tv_price, "积分 " + StringUtils.formatAmount(new Double(orderBean.getFinalTotalAmount()).intValue()));
                    } else {
                        helper.setText(R.id.tv_price, "¥" + StringUtils.formatAmount(new Double(orderBean.getFinalTotalAmount()).intValue()));
                    }
                    // With this adapter helper, setGone with true makes the view visible and false
                    // sets it to GONE.
                    helper.setGone(R.id.tv_price, true);
                    Log.e("xxxx", "" + orderBean.getLastPaymentTime());
                    Log.e("xxxx", "" + orderBean.getCreateTime());
                    // Seconds since creation on the server's clock (the payment deadline less the
                    // time left). For example, 300,000 ms gives 300 s, so 15 * 60 - 300 = 600 and
                    // the tip reads "剩余10:00自动关闭".
                    long timeSpace = (orderBean.getLastPaymentTime() - orderBean.getSurplusTime() - orderBean.getCreateTime()) / 1000;
                    // The payment window is 15 * 60 = 900 seconds. The remaining seconds are split
                    // into minutes and seconds, and each is zero-padded below 10. For example, 545
                    // gives 9 and 5, and the tip reads 剩余09:05自动关闭.
                    long countDownTime = 15 * 60 - timeSpace;
                    long minute = countDownTime / 60;
                    long seconds = countDownTime % 60;
                    helper.setText(R.id.tv_status_tip, "剩余" + (minute >= 10 ? "" : "0") + minute + ":" + (seconds >= 10 ? "" : "0") + seconds + "自动关闭");
                    helper.setGone(R.id.tv_status_tip, true);
                } else if (TextUtils.equals(status, OrderDetailPresenter.preAcceptStatus)) {
                    // A value of 1 marks a self-pickup order, which shows the pickup block and
                    // countdown layout and hides the price. Any other value shows the courier name
                    // and tracking number when they are present.
                    if (orderBean.getSelfPickUp() == 1) {
                        helper.setText(R.id.tv_status, "等待买家自提");
                        helper.setText(R.id.tv_status_tip, "上门自提");
                        helper.setGone(R.id.layout_ziti, true);
                        helper.setGone(R.id.tv_price, false);
                        helper.setGone(R.id.cauntdown_layout, true);
                        CountdownView view = (CountdownView) helper.getView(R.id.cv_countdownView);
                        view.a(9 * 60 * 60 * 1000);
                    } else {
                        // Null or empty logistics fields leave the price and tip lines as they
                        // were, so the currency price set above can remain.
                        if (!TextUtils.isEmpty(orderBean.getLogisticsName())) {
                            helper.setText(R.id.tv_price, orderBean.getLogisticsName());
                        }
                        if (!TextUtils.isEmpty(orderBean.getLogisticsNo())) {
                            helper.setText(R.id.tv_status_tip, "快递单号：" + orderBean.getLogisticsNo());
                        }
                        helper.setText(R.id.tv_status, mContext.getString(R.string.wait_for_buyer_receive));
                    }

                    helper.setImageResource(R.id.iv_icon, resIds[1]);
                } else if (TextUtils.equals(status, OrderDetailPresenter.completeStatus)) {
                    helper.setText(R.id.tv_status, mContext.getString(R.string.complete_transaction));
                    helper.setImageResource(R.id.iv_icon, resIds[2]);
                    // Completed orders reuse the courier name and tracking number lines. As in the
                    // branch above, each is written only when non-empty.
                    if (!TextUtils.isEmpty(orderBean.getLogisticsName())) {
                        helper.setText(R.id.tv_price, orderBean.getLogisticsName());
                    }
                    if (!TextUtils.isEmpty(orderBean.getLogisticsNo())) {
                        helper.setText(R.id.tv_status_tip, "快递单号：" + orderBean.getLogisticsNo());
                    }
                } else if (TextUtils.equals(status, OrderDetailPresenter.cancelStatus)) {
                    helper.setText(R.id.tv_status, mContext.getString(R.string.canceled));
                    helper.setImageResource(R.id.iv_icon, resIds[3]);
                    // Cancelled, awaiting-shipment and awaiting-evaluation orders hide the tip,
                    // price and status-tip lines. Cancelled also forces the icon visible.
                    helper.setGone(R.id.iv_icon, true);
                    helper.setGone(R.id.tv_tip, false);
                    helper.setGone(R.id.tv_price, false);
                    helper.setGone(R.id.tv_status_tip, false);
                } else if (TextUtils.equals(status, OrderDetailPresenter.preDeliverStatus)) {
                    helper.setText(R.id.tv_status, mContext.getString(R.string.wait_send));
                    helper.setImageResource(R.id.iv_icon, resIds[1]);
                    helper.setGone(R.id.tv_tip, false);
                    helper.setGone(R.id.tv_price, false);
                    helper.setGone(R.id.tv_status_tip, false);
                }else if (TextUtils.equals(status, OrderDetailPresenter.preEvaluateStatus)) {
                    helper.setGone(R.id.tv_tip, false);
                    helper.setGone(R.id.tv_price, false);
                    helper.setGone(R.id.tv_status_tip, false);
                    helper.setImageResource(R.id.iv_icon, resIds[2]);
                    helper.setText(R.id.tv_status, mContext.getString(R.string.wait_evaluate));
                } else if (TextUtils.equals(status, OrderDetailPresenter.refundingStatus)) {
                    // The refund states change only the title; the icon, price and tips keep their
                    // current values.
                    helper.setText(R.id.tv_status, mContext.getString(R.string.refunding));
                } else if (TextUtils.equals(status, OrderDetailPresenter.refundedStatus)) {
                    helper.setText(R.id.tv_status, mContext.getString(R.string.refunded));
                }
                break;

            case 137: // refund tip
                // Registers ll_refund for child clicks. The tap goes to the item-child click
                // listener that the host sets on this adapter, not to code here.
                helper.addOnClickListener(R.id.ll_refund);
                break;
            case 138: // welcome
                // The bean is captured in a final local so the click opens the logistics screen
                // for this row's order. mContext is cast to Activity when clicked, so the adapter
                // must be built with an Activity context.
                final OrderBean orderBean2 = (OrderBean) item.data;
                helper.getView(R.id.tv_logistic_tip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.getInstance().openLogistic((Activity) mContext, orderBean2);
                    }
                });
                break;
            case 139: // logistic tip
                // %1$s takes the courier name and %2$s the tracking number. String.format writes a
                // null value as the text null.
                helper.setText(R.id.tv_logistic_info, String.format("您的订单拣货完毕，待出库交付%1$s快递，运单号为%2$s",
                        ((OrderBean) item.data).getLogisticsName(),
                        ((OrderBean) item.data).getLogisticsNo()));
                // Shows the order's creation time as the update date, formatted with an empty
                // pattern argument.
                helper.setText(R.id.tv_update_date, DateUtils.formatTimestamp(((OrderBean) item.data).getCreateTime(), ""));
                final OrderBean orderBean3 = (OrderBean) item.data;
                // Checks for a null view before attaching the listener, unlike the welcome row,
                // which attaches its listener unconditionally.
                if (helper.getView(R.id.tv_logistic_tip) != null) {
                    helper.getView(R.id.tv_logistic_tip).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.getInstance().openLogistic((Activity) mContext, orderBean3);
                        }
                    });
                }
                break;
            case 131: // address
                // The receiver and address lines are rewritten only when non-empty, but the phone
                // is set unconditionally. StyledText puts the label string before the appended
                // value.
                if (!TextUtils.isEmpty(((OrderBean) item.data).getReceiver())) {
                    helper.setText(R.id.tv_name, StyledText.newBuilder(mContext.getString(R.string.shipping_person)).append(((OrderBean) item.data).getReceiver())
                            .setForegroundColor(Color.parseColor("#999999"))
                            .build());
                }
                helper.setText(R.id.tv_phone, ((OrderBean) item.data).getCellphone());
                if (!TextUtils.isEmpty(((OrderBean) item.data).getAddress())) {
                    // Province, city and street are joined with no separator, so A, B and C read
                    // ABC. Only the street part is checked for emptiness before joining.
                    helper.setText(R.id.tv_address, StyledText.newBuilder(mContext.getString(R.string.shipping_address)).append(
                            ((OrderBean) item.data).getProvinceName() +
                            ((OrderBean) item.data).getCityName() +
                            ((OrderBean) item.data).getAddress())
                            .setForegroundColor(Color.parseColor("#999999"))
                            .build());
                }
                break;
            case 132: // goods
                final OrderBean orderBean1 = ((OrderBean) item.data);
                // Each bind attaches a new listener that opens the customer-service screen titled
                // 客服, using a fixed consult source.
                helper.getView(R.id.btn_contact_service).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConsultSource source = new ConsultSource("", "", "custom information string");
                        Unicorn.openServiceActivity(mContext, "客服", source);
                    }
                });
                // Every bind gives the nested list a fresh vertical LinearLayoutManager and a new
                // adapter built from the whole bean and the points flag.
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycle_goods);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                orderBean1.getOrderItemList();
                goodsAdapter = new NestedGoodAdapter(((OrderBean) item.data), pointsMode);
                recyclerView.setAdapter(goodsAdapter);
                break;
            case 133: // order info
                OrderBean info = (OrderBean) item.data;
                helper.setText(R.id.tv_order_No, info.getSaleOrderNo());
                helper.setText(R.id.tv_create_time, DateUtils.formatTimestamp(info.getCreateTime(), ""));
                // Only online payment gets a label; any other method leaves tv_pay_way as the
                // layout has it. Invoice info likewise changes only for the two known codes.
                if (TextUtils.equals(info.getPaymentMethod(), OrderDetailPresenter.onlinePaymentStatus)) {
                    helper.setText(R.id.tv_pay_way, mContext.getString(R.string.online_payment));
                }
                if (TextUtils.equals(info.getInvoiceInformation(), OrderDetailPresenter.withoutDrawBillStatus)) {
                    helper.setText(R.id.tv_invoice_info, mContext.getString(R.string.without_draw_bill));
                } else if (TextUtils.equals(info.getInvoiceInformation(), OrderDetailPresenter.drawBillStatus)) {
                    helper.setText(R.id.tv_invoice_info, mContext.getString(R.string.draw_bill));
                }
                // Pickup orders show the date as yyyy-MM-dd followed by a space and the time
                // point, plus the shop address and phone. Courier orders map the distribution code
                // to one of three labels and hide the pickup address and phone rows.
                if (info.getSelfPickUp() == 1) {
                    helper.setText(R.id.tv_express_way, "自提");
                    helper.setText(R.id.dispatching_date, "自提日期");
                    helper.setText(R.id.tv_express_date, DateUtils.formatTimestamp(info.getPickUpTime(), "yyyy-MM-dd") + " " + info.getTimePoint());
                    helper.setText(R.id.tv_express_address, info.getSelfShopAddress());
                    helper.setText(R.id.tv_express_tel, info.getSelfTelephone());
                    helper.setTextColor(R.id.tv_express_date, mContext.getResources().getColor(R.color.text_dark));
                    helper.setTextColor(R.id.tv_express_way, mContext.getResources().getColor(R.color.text_dark));
                } else {
                    helper.setText(R.id.tv_express_way, "快递配送");
                    if (TextUtils.equals(info.getDistribution(), OrderDetailPresenter.unlimitedStatus)) {
                        helper.setText(R.id.tv_express_date, mContext.getString(R.string.unlimited));
                    } else if (TextUtils.equals(info.getDistribution(), OrderDetailPresenter.workingDayStatus)) {
                        helper.setText(R.id.tv_express_date, mContext.getString(R.string.workday));
                    } else if (TextUtils.equals(info.getDistribution(), OrderDetailPresenter.holidayStatus)) {
                        helper.setText(R.id.tv_express_date, mContext.getString(R.string.holiday));
                    }

                    helper.setGone(R.id.tr_take_address, false);
                    helper.setGone(R.id.tr_contact_tel, false);
                }
                // The click copies the text tv_order_No shows at click time, labelled order_no,
                // rather than a value captured now, then shows a copy-success toast.
                final ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                final TextView tvOrderNo = (TextView) helper.getView(R.id.tv_order_No);
                helper.getView(R.id.tv_copy_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clip.setPrimaryClip(ClipData.newPlainText("order_no", tvOrderNo.getText()));
                        ToastUtils.show(mContext, mContext.getResources().getString(R.string.copy_success));
                    }
                });
                break;
            case 134: // order account
                OrderBean orderBean4 = ((OrderBean) item.data);
                // In points mode every cost line is written, zeros included, with a 积分 prefix and
                // a leading minus on each deduction. Otherwise each line is written only when
                // above zero, so a zero amount keeps the layout's text.
                if (pointsMode) {
                    helper.setText(R.id.tv_account_all, "积分 " +
                            AppUtils.formatPrice(orderBean4.getOriginTotalAmount() / 100.0));
                    helper.setText(R.id.tv_translate_fee, "积分 " +
                            AppUtils.formatPrice(orderBean4.getBaseFreight() / 100.0));
                    helper.setText(R.id.tv_discounts_fee, "- 积分 " +
                            AppUtils.formatPrice(orderBean4.getCouponDiscountAmount() / 100.0));
                    helper.setText(R.id.tv_take_fee, "- 积分 " +
                            AppUtils.formatPrice(orderBean4.getSelfDiscountAmount() / 100.0));
                    helper.setText(R.id.tv_jifen_fee, "- 积分 " +
                            AppUtils.formatPrice(orderBean4.getIntegralRemissionAmount() / 100.0));
                    helper.setText(R.id.tv_activity_fee, "- 积分 " +
                            AppUtils.formatPrice(orderBean4.getActivityDiscountAmount() / 100.0));
                } else {
                    // Each amount is divided by 100.0 and put into the china_money_n format. For
                    // example, 500 becomes 5.0 before formatPrice, and each deduction gets a "-"
                    // in front.
                    if (orderBean4.getOriginTotalAmount() > 0.0) {
                        helper.setText(R.id.tv_account_all, String.format(mContext.getString(R.string.china_money_n), AppUtils.formatPrice(orderBean4.getOriginTotalAmount() / 100.0)));
                    }

                    if (orderBean4.getBaseFreight() > 0.0) {
                        helper.setText(R.id.tv_translate_fee, String.format(mContext.getString(R.string.china_money_n), AppUtils.formatPrice(orderBean4.getBaseFreight() / 100.0)));
                    }

                    if (orderBean4.getCouponDiscountAmount() > 0.0) {
                        helper.setText(R.id.tv_discounts_fee, "-" + String.format(mContext.getString(R.string.china_money_n), AppUtils.formatPrice(orderBean4.getCouponDiscountAmount() / 100.0)));
                    }

                    if (orderBean4.getSelfDiscountAmount() > 0.0) {
                        helper.setText(R.id.tv_take_fee, "-" + String.format(mContext.getString(R.string.china_money_n), AppUtils.formatPrice(orderBean4.getSelfDiscountAmount() / 100.0)));
                    }

                    if (orderBean4.getIntegralRemissionAmount() > 0.0) {
                        helper.setText(R.id.tv_jifen_fee, "-" + String.format(mContext.getString(R.string.china_money_n), AppUtils.formatPrice(orderBean4.getIntegralRemissionAmount() / 100.0)));
                    }

                    if (orderBean4.getActivityDiscountAmount() > 0.0) {
                        helper.setText(R.id.tv_activity_fee, "-" + String.format(mContext.getString(R.string.china_money_n), AppUtils.formatPrice(orderBean4.getActivityDiscountAmount() / 100.0)));
                    }

                }


                // The weight is turned into a string by concatenation before it is inserted into
                // the total_weight format.
                helper.setText(R.id.tv_total_weight, String.format(mContext.getString(R.string.total_weight), "" + orderBean4.getWeight()));
                // The earnest-payment row, its divider and the paid row are always hidden in this
                // adapter, whatever the order.
                helper.setGone(R.id.tr_earnest_fee, false);
                helper.setGone(R.id.line_earnest, false);
                helper.setGone(R.id.tr_paid, false);
                // The amount-paid line is set only when the final total is positive. It is built
                // with StyledText in red, as a points or a currency value according to pointsMode.
                if (orderBean4.getFinalTotalAmount() > 0.0) {
                    if (pointsMode) {
                        helper.setText(R.id.tv_unpay, StyledText.newBuilder("实付款：")
                                .append("积分 " + AppUtils.formatPrice(orderBean4.getFinalTotalAmount() / 100.0))
                                .setForegroundColor(mContext.getResources().getColor(R.color.red))
                                .build());
                    } else {
                        helper.setText(R.id.tv_unpay, StyledText.newBuilder("实付款：")
                                .append(String.format(mContext.getString(R.string.china_money_n), AppUtils.formatPrice(orderBean4.getFinalTotalAmount() / 100.0)))
                                .setForegroundColor(mContext.getResources().getColor(R.color.red))
                                .build());
                    }
                }

                break;
            default:
                break;
        }
    }
}
