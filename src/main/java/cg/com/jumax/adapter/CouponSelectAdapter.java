/*
 * Lists the coupons usable on an order and lets the user pick at most one. The chosen coupon is
 * tracked by identity in selectedItem. checkedBox holds the CheckBox that was last checked, so it
 * can be unchecked when another one is picked. Because rows are recycled, each bind works out the
 * box state again from selectedItem. When a box becomes checked, the listener receives that
 * coupon, and in unUsed mode the boxes are hidden.
 */
package cg.com.jumax.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import cg.com.jumax.R;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponSelectAdapter extends BaseQuickAdapter<preOrderResponse.DataBean.MyCouponInfosBean, BaseViewHolder> {

    private CouponSelectListener listener;
    private CheckBox checkedBox;
    private preOrderResponse.DataBean.MyCouponInfosBean selectedItem;
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private int selectedPosition = -1;
    private UseStatus status;


    public enum UseStatus {
        enUsed, unUsed
    }


    public CouponSelectAdapter(List<preOrderResponse.DataBean.MyCouponInfosBean> data, UseStatus status) {
        super(R.layout.item_useticket, data);
        this.status = status;
        // data must be non-null, because its size is read here.
        for (int i = 0; i < data.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    public void setListener(CouponSelectListener lis) {
        listener = lis;
    }

    @Override
    protected void convert(BaseViewHolder helper, preOrderResponse.DataBean.MyCouponInfosBean item) {
        RelativeLayout layout = helper.getView(R.id.rl_select);
        CheckBox checkBox = helper.getView(R.id.checkbox_discount);
        // status is fixed for the adapter, so every row either hides its box or keeps the layout's
        // default visibility.
        if (status == UseStatus.unUsed) {
            checkBox.setVisibility(View.GONE);
        }
        if (item != null) {
            // The stored discount is divided by 100 before display. With an integer amount the
            // remainder is dropped, so 1550 shows as ¥15.
            helper.setText(R.id.tv_price, "¥" + item.getCouponDiscountAmount() / 100);
            helper.setText(R.id.tv_explain, item.getCouponName());
            helper.setText(R.id.tv_use_data, DateUtils.formatTimestamp(item.getUseStartTime(), "yyyy-MM-dd") + " - " + DateUtils.formatTimestamp(item.getUseEndTime(), "yyyy-MM-dd"));
        }
        // Selection is compared by reference, so only the same bean object counts as selected, not
        // an equal copy.
        boolean selected = item != null && item == selectedItem;
        // The old change listener is removed first, so restoring the checked state on a recycled
        // row does not call onSelected again.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selected);
        layout.setSelected(selected);
        if (selected) {
            // The box of the selected row is remembered, so a later tap on another row can uncheck
            // it.
            checkedBox = checkBox;
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the CheckBox has already toggled itself, so isChecked
                // gives the new state.
                if (checkBox.isChecked()) {
                    selectedItem = item;
                } else if (selectedItem == item) {
                    selectedItem = null;
                }
                // Unchecking the previous box runs its change listener with false, which clears
                // that row's highlight; deselection is never passed to the listener.
                if (checkedBox != null && checkedBox != checkBox) {
                    checkedBox.setChecked(false);
                }
                checkedBox = checkBox;
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                layout.setSelected(isChecked);
                if (isChecked) {
                    // setListener must be called before any box can be checked, or this throws
                    // NullPointerException.
                    listener.onSelected(item);
                    helper.getLayoutPosition();
                }
            }
        });


    }

    /**
     * Receives the coupon the user checked, typed as Object.
     */
    public interface CouponSelectListener {
        public void onSelected(Object item);
    }


}
