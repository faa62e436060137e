/*
 * Binds one after-sale record per row, showing its refund number, applied category and a status
 * label, with the product in a nested list. Each bind wraps the record's goods name, price and
 * image in a one-item OrderBean with after-service controls hidden. That bean is handed to a
 * NestedGoodAdapter, so the product row looks the same as the rows in order lists. Taps on the
 * check-detail view go to the base adapter's child-click listener, so the host screen opens the
 * detail.
 */
package cg.com.jumax.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cg.com.jumax.R;
import cg.com.jumax.bean.AfterSaleBean;
import cg.com.jumax.bean.OrderBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleAdapter extends BaseQuickAdapter<AfterSaleBean, BaseViewHolder> {
    public AfterSaleAdapter(List<AfterSaleBean> data) {
        super(R.layout.item_after_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleBean item) {

        // Registering the id makes the base adapter report taps on it to its child-click listener,
        // with this row's position.
        helper.addOnClickListener(R.id.tv_check_detail);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Each bind gives the nested list a fresh layout manager, because rows are recycled and
        // reach convert again.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Only the fields the nested adapter reads are filled: the status, the hidden flag and a
        // single goods entry built from this record.
        OrderBean orderBean = new OrderBean();
        orderBean.setHiddenAfterService(true);
        orderBean.setShowStatus(item.getShowStatus());
        List<OrderBean.OrderItemListBean> orderItemList = new ArrayList<>();
        OrderBean.OrderItemListBean bean = new OrderBean.OrderItemListBean();
        bean.setGoodsName(item.getGoodsName());
        bean.setGoodsPrice(item.getGoodsPrice());
        bean.setMediaUrl(item.getGoodsImage());
        orderItemList.add(bean);
        orderBean.setOrderItemList(orderItemList);
        helper.setText(R.id.tv_order_number, "售后单号: " + item.getRefundNo());

        // The constant is on the left of equals, so a null refund type simply matches nothing. A
        // type that matches neither constant leaves tv_state_tip with whatever text the recycled
        // view already had.
        if ("RETURN_GOODS".equals(item.getRefundType())) {
            helper.setText(R.id.tv_state_tip, "申请类别: 退货");
        } else if ("EXCHANGE_GOODS".equals(item.getRefundType())) {
            helper.setText(R.id.tv_state_tip, "申请类别: 换货");
        }

        // The status chain works the same way: null or an unlisted return status sets no text on
        // tv_state.
        if ("PRE_PAY".equals(item.getReturnStatus())) {
            helper.setText(R.id.tv_state, "换货");
        } else if ("PRE_ACCEPT".equals(item.getReturnStatus())) {
            helper.setText(R.id.tv_state, "待收货");
        } else if ("REFUNDING".equals(item.getReturnStatus())) {
            helper.setText(R.id.tv_state, "退款中");
        } else if ("REFUNDED".equals(item.getReturnStatus())) {
            helper.setText(R.id.tv_state, "退款完成");
        } else if ("PRE_DELIVER".equals(item.getReturnStatus())) {
            helper.setText(R.id.tv_state, "已收货待发货");
        } else if ("COMPLETE".equals(item.getReturnStatus())) {
            helper.setText(R.id.tv_state, "已完成");
        } else if ("REJECT".equals(item.getReturnStatus())) {
            helper.setText(R.id.tv_state, "已驳回");
        }
        // The adapter is attached only after orderBean is fully built, so the nested list renders
        // the finished item.
        recyclerView.setAdapter(new NestedGoodAdapter(orderBean, false));
    }
}
