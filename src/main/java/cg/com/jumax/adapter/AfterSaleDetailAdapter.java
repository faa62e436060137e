package cg.com.jumax.adapter;

import android.content.Context;

import cg.com.jumax.R;
import cg.com.jumax.bean.AfterSaleBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.utils.DateUtils;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;

import java.util.List;

/**
 * Detail screen rows. Every row reads the AfterSaleBean passed to the constructor, not item.data.
 */
public class AfterSaleDetailAdapter extends a_2<ItemModel, c_2> {

    private Context context;
    private AfterSaleBean afterSale;
    private int index = 0;

    public AfterSaleDetailAdapter(List<ItemModel> data, Context ctx, AfterSaleBean afterSale) {
        super(data);
        this.context = ctx;
        this.afterSale = afterSale;
        c(42, R.layout.item_apply_detail_order_number);
        c(44, R.layout.item_apply_detail_progress);
        c(45, R.layout.item_apply_detail_problem_des);
        c(48, R.layout.item_apply_detail_after_sale_info);
    }

    @Override
    protected void a(c_2 helper, ItemModel item) {
        // Type 44 has no case, so its layout is shown without any bound values.
        switch (helper.h()) {
            case 42:
                helper.a(R.id.tv_service_tag, afterSale.getRefundNo());
                helper.a(R.id.tv_apply_date, DateUtils.formatTimestamp(afterSale.getOriginalSubmitTime(), null));
                break;

            case 45:
                helper.a(R.id.service_desc, afterSale.getReturnDesc());
                helper.a(R.id.service_time, DateUtils.formatTimestamp(afterSale.getCreateTime(), null));
                break;

            case 48:
                // Refund types other than these two write nothing to service_type.
                if ("RETURN_GOODS".equals(afterSale.getRefundType())) {
                    helper.a(R.id.service_type, "退货");
                } else if ("EXCHANGE_GOODS".equals(afterSale.getRefundType())) {
                    helper.a(R.id.service_type, "换货");
                }
                helper.a(R.id.user_name, afterSale.getReceiveUser());
                helper.a(R.id.user_tel, afterSale.getReceiveTelephone());
                helper.a(R.id.user_address,afterSale.getReceiveAddress());
                break;

        }
    }
}
