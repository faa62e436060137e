package cg.com.jumax.adapter;

import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ScreenTagBean;

import java.util.List;

public class ScreenTagAdapter extends com.b.a.a.a.b_2<ScreenTagBean.GoodsCategoryListBean, com.b.a.a.a.c_2> {

    public ScreenTagAdapter(List<ScreenTagBean.GoodsCategoryListBean> data) {
        super(R.layout.item_search_screen_label, data);
    }

    @Override
    protected void a(com.b.a.a.a.c_2 helper, ScreenTagBean.GoodsCategoryListBean item) {
        TextView textView = helper.d(R.id.tv_label);
        textView.setText(item.getCategoryName());
        // Selection is set from the bean on every bind, so a recycled label never keeps another
        // item's selected state.
        textView.setSelected(item.isSelected);
        helper.c(R.id.tv_label);
    }
}
