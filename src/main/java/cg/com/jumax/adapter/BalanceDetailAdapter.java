/*
 * Lists wallet balance changes. Each cash record shows its date, its reason, the paid part, the
 * gift part, and the two parts added together with a sign. Amounts arrive as ints and are
 * formatted through StringUtils.formatAmount.
 */
package cg.com.jumax.adapter;

import android.content.Context;

import cg.com.jumax.R;
import cg.com.jumax.response.CashRecordResp;
import cg.com.jumax.utils.DateUtils;
import cg.com.jumax.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<CashRecordResp.ItemsBean, BaseViewHolder> {

    Context context;

    public BalanceDetailAdapter(Context context, List<CashRecordResp.ItemsBean> data) {
        super(R.layout.item_balance_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashRecordResp.ItemsBean item) {
        helper.setText(R.id.tv_time, DateUtils.formatTimestamp(item.getCreateTime(), "yyyy/MM/dd"));
        helper.setText(R.id.tv_change_reason, item.getRemark());

        int presentAccount = item.getPresentAccount();
        // A gift amount of zero shows a dash placeholder instead of a formatted zero.
        String presentAmount = "— —";
        if (presentAccount != 0) {
            presentAmount = StringUtils.formatAmount(presentAccount);
        }

        int amount = item.getAmount();
        // The change shown is paid plus gift. For example, amount 1000 and presentAccount 200 give
        // formatAmount(1200), and the sign is added below.
        String paymentAmount = StringUtils.formatAmount(amount + presentAccount);
        helper.setText(R.id.tv_payment_amount, StringUtils.formatAmount(amount));
        helper.setText(R.id.tv_present_amount, presentAmount);
        // adjustType must be non-null, because equals is called on it. REDUCE gives a minus sign,
        // and every other value gives a plus sign.
        if (item.getAdjustType().equals("REDUCE")) {

            helper.setText(R.id.tv_balance_change, "-" + paymentAmount);
        } else {
            helper.setText(R.id.tv_balance_change, "+" + paymentAmount);
        }
    }
}
