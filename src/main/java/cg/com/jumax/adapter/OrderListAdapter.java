/*
 * Binds each order in the order list. A row shows the item count, the total (in points or
 * currency, depending on pointMode) and the first item's store name. It also shows a status label
 * and action buttons, chosen by comparing showStatus with the presenter's status constants, and
 * either a single-goods block or a four-column grid of covers. Rows are recycled, and each status
 * branch sets only the views it touches, so any view a branch leaves alone keeps the state of the
 * order bound before it.
 */
package cg.com.jumax.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.presenter2.OrderListPresenter;
import cg.com.jumax.utils.ImageLoader;
import cg.com.jumax.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 全部订单界面的适配器
 * <p>
 * 状态：
 * 1、未支付{@link OrderListPresenter#prePayStatus}
 * 2、待发货{@link OrderListPresenter#preDeliverStatus}
 * 3、待收货{@link OrderListPresenter#preAcceptStatus}
 * 4、待评价{@link OrderListPresenter#preEvaluateStatus}
 * 5、交易完成{@link OrderListPresenter#completeStatus}
 * 6、交易取消{@link OrderListPresenter#cancelStatus}
 * 7、退款中{@link OrderListPresenter#refundingStatus}
 * 8、已退款{@link OrderListPresenter#refundedStatus}
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderBean,BaseViewHolder>{
    /**
     * When true, the total is labelled as points; otherwise it goes through the china_price_n
     * currency format.
     */
    private boolean pointMode;

    public OrderListAdapter(List<OrderBean> data, boolean pointMode) {
        super(R.layout.item_order_list, data);
        this.pointMode = pointMode;
    }

    @Override
        protected void convert(BaseViewHolder helper, OrderBean item) {
        LinearLayout llGroupBuyingMoney = helper.getView(R.id.ll_group_buying_money);
        LinearLayout llBtn = helper.getView(R.id.ll_btn);
        RelativeLayout rl_money = helper.getView(R.id.rl_money);
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        ImageView ivMore = helper.getView(R.id.iv_more);
        TextView tv_state = helper.getView(R.id.tv_state);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        ImageView ivGoodsCover = helper.getView(R.id.iv_goods_cover);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsDesc = helper.getView(R.id.tv_goods_desc);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_goods_num = helper.getView(R.id.tv_goods_num);
        LinearLayout llSingleGoods = helper.getView(R.id.ll_single_goods);
        TextView tvLeft = helper.getView(R.id.tv_left);
        TextView tvCenter = helper.getView(R.id.tv_center);
        TextView tvRight = helper.getView(R.id.tv_right);
        // The three buttons report clicks through the adapter's child click listener, so the host
        // picks the action from the clicked view and the row's status.
        helper.addOnClickListener(R.id.tv_left);
        helper.addOnClickListener(R.id.tv_center);
        helper.addOnClickListener(R.id.tv_right);

        //设置状态
        if (item != null) {
            // The count is the number of order item entries, not the sum of their quantities.
            tv_goods_num.setText(String.format(mContext.getString(R.string.order_goods_num), item.getOrderItemList().size()));
            if (pointMode) {
                // The total is cast to int before formatting, so any fractional part is dropped.
                tv_money.setText("积分 " + StringUtils.formatAmount((int) item.getFinalTotalAmount()));
            } else {
                tv_money.setText(String.format(mContext.getString(R.string.china_price_n), StringUtils.formatAmount((int) item.getFinalTotalAmount())));
            }
            // The store name comes from the first item, so the item list must not be empty.
            tvShopName.setText(item.getOrderItemList().get(0).getStoreName());
            // TextUtils.equals handles a null status; a status that matches no branch leaves the
            // labels and buttons as they were last bound.
            if (TextUtils.equals(item.getShowStatus(), OrderListPresenter.prePayStatus)) {
                //待付款
                llGroupBuyingMoney.setVisibility(View.GONE);
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                tv_state.setText(mContext.getString(R.string.wait_for_payment));

                // Unpaid orders show the button row with "cancel order" on the left and "payment"
                // on the right.
                llBtn.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText(mContext.getString(R.string.cancel_order));
                tvRight.setBackgroundResource(R.drawable.shape_radus5_yellow_white);
                tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_golden));
                tvRight.setText(mContext.getString(R.string.payment));
            } else if (TextUtils.equals(item.getShowStatus(), OrderListPresenter.preAcceptStatus)) {
                //待收货
                rl_money.setVisibility(View.VISIBLE);
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                tv_state.setText(mContext.getString(R.string.wait_for_receive));

                tvLeft.setVisibility(View.GONE);
                tvLeft.setText(mContext.getString(R.string.check_the_logistics));
                tvRight.setBackgroundResource(R.drawable.shape_radus5_yellow_white);
                tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_golden));
                tvRight.setText(mContext.getString(R.string.confirm_receipt));

            } else if (TextUtils.equals(item.getShowStatus(), OrderListPresenter.completeStatus)) {
                //交易完成
                llBtn.setVisibility(View.GONE);
                llGroupBuyingMoney.setVisibility(View.GONE);
                rl_money.setVisibility(View.VISIBLE);
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                tv_state.setText(mContext.getString(R.string.complete_transaction));

                tvLeft.setVisibility(View.GONE);
                tvLeft.setText(mContext.getString(R.string.delete_order));
                tvRight.setVisibility(View.GONE);
                tvRight.setBackgroundResource(R.drawable.shape_radus5_yellow_white);
                tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_golden));
                tvRight.setText(mContext.getString(R.string.evaluate_show));

            } else if (TextUtils.equals(item.getShowStatus(), OrderListPresenter.cancelStatus)) {
                //交易取消
                helper.setGone(R.id.ll_btn,false);
                llGroupBuyingMoney.setVisibility(View.GONE);
                rl_money.setVisibility(View.VISIBLE);
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.text_light));
                tv_state.setText(mContext.getString(R.string.canceled));

                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                tvRight.setBackgroundResource(R.drawable.shape_radus2_gray_stroke);
                tvRight.setText(mContext.getString(R.string.delete_order));
            } else if (TextUtils.equals(item.getShowStatus(), OrderListPresenter.preEvaluateStatus)) {
                //待评价
                llGroupBuyingMoney.setVisibility(View.GONE);
                rl_money.setVisibility(View.VISIBLE);
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                tv_state.setText(mContext.getString(R.string.wait_evaluate));

                tvLeft.setVisibility(View.GONE);
                tvLeft.setText(mContext.getString(R.string.delete_order));
                // This branch and the unpaid branch set the button row and tvRight back to VISIBLE.
                llBtn.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setBackgroundResource(R.drawable.shape_radus5_yellow_white);
                tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_golden));
                tvRight.setText(mContext.getString(R.string.evaluate_show));
            } else if (TextUtils.equals(item.getShowStatus(), OrderListPresenter.preDeliverStatus)) {
                //待发货
                helper.setGone(R.id.ll_btn,false);
                llGroupBuyingMoney.setVisibility(View.GONE);
                rl_money.setVisibility(View.VISIBLE);
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                tv_state.setText(mContext.getString(R.string.wait_send));

                tvLeft.setVisibility(View.GONE);
                tvRight.setBackgroundResource(R.drawable.shape_radus2_gray_stroke);
                tvRight.setText(mContext.getString(R.string.check_the_logistics));
            } else if (TextUtils.equals(item.getShowStatus(), OrderListPresenter.refundingStatus)) {
                //退款中
                llGroupBuyingMoney.setVisibility(View.GONE);

                rl_money.setVisibility(View.VISIBLE);
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.text_light));
                tv_state.setText(mContext.getString(R.string.refunding));

                tvLeft.setVisibility(View.GONE);

            } else if (TextUtils.equals(item.getShowStatus(), OrderListPresenter.refundedStatus)) {
                //已退款
                llGroupBuyingMoney.setVisibility(View.GONE);
                rl_money.setVisibility(View.VISIBLE);
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.text_light));
                tv_state.setText(mContext.getString(R.string.refunded));

                tvLeft.setVisibility(View.GONE);
            }
        }
        // One item or fewer shows the single-goods block; more switches to the grid, e.g. three
        // items give three covers in a four-column grid.
        if (item.getOrderItemList() == null || item.getOrderItemList().size() <= 1) {
            //单个商品
            recyclerView.setVisibility(View.GONE);
            llSingleGoods.setVisibility(View.VISIBLE);
            ImageLoader.display(mContext, item.getOrderItemList().get(0).getMediaUrl(), ivGoodsCover);
            tvGoodsName.setText(item.getOrderItemList().get(0).getGoodsName());
            // The title is tidied in two ordered steps: "color : red;size : L" first becomes
            // "color : red size : L", then "color:red size:L".
            tvGoodsDesc.setText(String.format(mContext.getString(R.string.order_goods_desc),
                    item.getOrderItemList().get(0).getGoodsCount(),
                    item.getOrderItemList().get(0).getTitle().replace(";", " ")
                            .replace(" : ", ":")));
        } else {
            //多个商品
            recyclerView.setVisibility(View.VISIBLE);
            llSingleGoods.setVisibility(View.GONE);
            // A new grid layout manager and a new adapter are set on every bind, because a
            // recycled holder receives a different item list.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(new OrderGoodsAdapter(item.getOrderItemList()));
        }

     }

 }
