/*
 * Lists refund reasons, each with its text and a selection icon chosen from the item's select
 * flag.
 */
package cg.com.jumax.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.RefundReasonBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefundReasonAdapter extends BaseQuickAdapter<RefundReasonBean,BaseViewHolder> {
    public RefundReasonAdapter(List<RefundReasonBean> data) {
        super(R.layout.item_refund_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundReasonBean item) {
        TextView tvReason=  helper.getView(R.id.tv_reason);
        tvReason.setText(item.getReason());
        ImageView ivSelect=helper.getView(R.id.iv_select);
        // Both branches set the background, so a recycled row never keeps another reason's icon;
        // changing the selection needs the bean updated and the row bound again.
        if(item.isSelect()){
            ivSelect.setBackgroundResource(R.mipmap.list_icon_selected);
        }else{
            ivSelect.setBackgroundResource(R.mipmap.list_icon_diesable);
        }
    }
}
