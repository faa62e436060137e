/*
 * Renders the sections of one after-sale detail page. The type code of each ItemModel picks a
 * layout, but every section reads its values from the one AfterSaleBean passed to the constructor,
 * not from the item. Code 44, the progress section, is registered with a layout but has no case in
 * convert, so it shows its layout unchanged.
 */
package cg.com.jumax.adapter;

import android.content.Context;

import cg.com.jumax.R;
import cg.com.jumax.bean.AfterSaleBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.utils.DateUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AfterSaleDetailAdapter extends BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder> {

    private Context context;
    private AfterSaleBean afterSale;
    private int index = 0;

    public AfterSaleDetailAdapter(List<ItemModel> data, Context ctx, AfterSaleBean afterSale) {
        super(data);
        this.context = ctx;
        this.afterSale = afterSale;
        // These codes must equal the item types the data list reports. A type without a registered
        // layout has nothing to inflate here.
        addItemType(42, R.layout.item_apply_detail_order_number);
        addItemType(44, R.layout.item_apply_detail_progress);
        addItemType(45, R.layout.item_apply_detail_problem_des);
        addItemType(48, R.layout.item_apply_detail_after_sale_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        switch (helper.getItemViewType()) {
            case 42:
                // The refund number and the original submit time both come from afterSale, so
                // every section of the page describes that one record.
                helper.setText(R.id.tv_service_tag, afterSale.getRefundNo());
                helper.setText(R.id.tv_apply_date, DateUtils.formatTimestamp(afterSale.getOriginalSubmitTime(), null));
                break;

            case 45:
                helper.setText(R.id.service_desc, afterSale.getReturnDesc());
                helper.setText(R.id.service_time, DateUtils.formatTimestamp(afterSale.getCreateTime(), null));
                break;

            case 48:
                // Only the two known refund types set service_type; any other value leaves the
                // text the layout or recycled view already had.
                if ("RETURN_GOODS".equals(afterSale.getRefundType())) {
                    helper.setText(R.id.service_type, "退货");
                } else if ("EXCHANGE_GOODS".equals(afterSale.getRefundType())) {
                    helper.setText(R.id.service_type, "换货");
                }
                helper.setText(R.id.user_name, afterSale.getReceiveUser());
                helper.setText(R.id.user_tel, afterSale.getReceiveTelephone());
                helper.setText(R.id.user_address,afterSale.getReceiveAddress());
                break;

        }
    }
}
