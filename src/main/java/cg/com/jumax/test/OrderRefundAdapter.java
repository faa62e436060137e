/*
 * Fills the rows of an order detail list for a cancelled order, choosing a layout and binding code
 * from each row's view type. A refund tip row is added to the status, address, goods, info and
 * account rows; its ll_refund view sends taps to the host through the adapter's child click
 * mechanism. Only the goods row takes data from the ItemModel. The status row is trimmed down to
 * its text and icon.
 */
package cg.com.jumax.test;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cg.com.jumax.R;
import cg.com.jumax.adapter.ConfirmGoodAdapter;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.utils.StyledText;
import cg.com.jumax.utils.ToastUtils;

import java.util.List;

public class OrderRefundAdapter extends BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder> {
    /**
     * Points to the nested goods adapter made by the most recent bind of a type 132 row.
     */
    ConfirmGoodAdapter goodsAdapter;
    private int orderStatus;


    public OrderRefundAdapter(List<ItemModel> data, int orderStatus) {
        super(data);
        this.orderStatus = orderStatus;
        addItemType(130, R.layout.item_order_status_layout);
        // 137 is the refund tip row; convert only registers its ll_refund child click target.
        addItemType(137, R.layout.item_order_refund_tip);
        addItemType(131, R.layout.item_order_address);
        addItemType(132, R.layout.item_order_goods);
        addItemType(133, R.layout.item_order_info);
        addItemType(134, R.layout.item_order_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        switch (helper.getItemViewType()) {
            case 130:
                helper.setText(R.id.tv_status, "已取消");
                // Index 3 of the pay, clock, right, cancel array picks the cancel icon.
                helper.setImageResource(R.id.iv_icon, new int[]{R.drawable.list_icon_pay, R.drawable.list_icon_clock, R.drawable.list_icon_right, R.drawable.list_icon_cancel}[3]);
                // A true flag keeps the icon VISIBLE; the tip, price and status-tip views get
                // false and become GONE, leaving only the status text and icon.
                helper.setGone(R.id.iv_icon, true);
                helper.setGone(R.id.tv_tip, false);
                helper.setGone(R.id.tv_price, false);
                helper.setGone(R.id.tv_status_tip, false);
                break;
            case 131:
                helper.setText(R.id.tv_name, StyledText.newBuilder(mContext.getString(R.string.shipping_person)).append("张三").setForegroundColor(Color.parseColor("#999999")).build());

                String address = "某某省某某市某某区某某街道示例小区1号";
                helper.setText(R.id.tv_address, StyledText.newBuilder(mContext.getString(R.string.shipping_address)).append(address).setForegroundColor(Color.parseColor("#999999")).build());
                break;
            case 132:
                // Rebuilt on each bind so a recycled goods row lists only the current item's
                // goods.
                RecyclerView recyclerView = helper.getView(R.id.recycle_goods);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // item.data must be a List; the element type is unchecked, so a wrong one fails
                // only when the nested adapter uses it.
                List<cg.com.jumax.bean.GoodsBean> data = (List<cg.com.jumax.bean.GoodsBean>) item.data;
                goodsAdapter = new ConfirmGoodAdapter(mContext, data);
                recyclerView.setAdapter(goodsAdapter);
                break;
            case 133:
                helper.setText(R.id.tv_create_time, "2017-12-29  11:45:78");
                helper.setText(R.id.tv_pay_way, mContext.getString(R.string.pay_alipay));
                helper.setText(R.id.tv_invoice_info, "不开发票");
                helper.setText(R.id.tv_express_way, "快递配送");
                helper.setText(R.id.tv_express_date, "工作日天（双休、节假日不送）");

                // With false, setGone hides the pickup address and contact phone rows as GONE.
                helper.setGone(R.id.tr_take_address, false);
                helper.setGone(R.id.tr_contact_tel, false);

                final ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                final TextView orderNoView = helper.getView(R.id.tv_order_No);
                // A new listener replaces the previous one on each bind and copies the order
                // number text as it reads at tap time, labelled order_no, before showing a toast.
                helper.getView(R.id.tv_copy_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("order_no", orderNoView.getText()));
                        ToastUtils.show(mContext, mContext.getResources().getString(R.string.copy_success));
                    }
                });
                break;
            case 134:
                // Hides earnest fee, its divider and the paid row and shows the discount table;
                // the paid amount is set with the red color resource.
                helper.setGone(R.id.tr_earnest_fee, false);
                helper.setGone(R.id.line_earnest, false);
                helper.setGone(R.id.tbl_discount_fee, true);
                helper.setGone(R.id.tr_paid, false);

                helper.setText(R.id.tv_unpay, StyledText.newBuilder("实付款：").append("¥190").setForegroundColor(mContext.getResources().getColor(R.color.red)).build());
                break;
            case 137:
                // ll_refund is registered as a child click view, so its taps go to the host's item
                // child click listener on this adapter.
                helper.addOnClickListener(R.id.ll_refund);
                break;
        }
    }
}
