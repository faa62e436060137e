package cg.com.jumax.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.RefundReasonBean;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

public class RefundReasonAdapter extends b_2<RefundReasonBean,c_2> {
    public RefundReasonAdapter(List<RefundReasonBean> data) {
        super(R.layout.item_refund_reason, data);
    }

    @Override
    protected void a(c_2 helper, RefundReasonBean item) {
        TextView tvReason=  helper.d(R.id.tv_reason);
        tvReason.setText(item.getReason());
        ImageView ivSelect=helper.d(R.id.iv_select);
        // Selection is drawn as the view background. Both branches set it, so the icon always
        // matches isSelect().
        if(item.isSelect()){
            ivSelect.setBackgroundResource(R.mipmap.list_icon_selected);
        }else{
            ivSelect.setBackgroundResource(R.mipmap.list_icon_diesable);
        }
    }
}
