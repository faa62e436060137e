package cg.com.jumax.adapter;

import android.content.Context;

import cg.com.jumax.R;
import cg.com.jumax.bean.ScreenLabelBean;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

/**
 * Price-range choices. Selection is shown on the whole ll_label container, not just the text.
 */
public class PriceRangeAdapter extends b_2<ScreenLabelBean, c_2> {
    Context context;
    List<ScreenLabelBean> labels;

    public PriceRangeAdapter(Context context, List<ScreenLabelBean> data) {
        super(R.layout.item_search_screen_price, data);
        this.context = context;
        // labels is the same list as the adapter data, not a copy.
        labels = data;
    }


    @Override
    protected void a(c_2 helper, final ScreenLabelBean item) {

        //设置分类标签属性
        helper.a(R.id.tv_price_range, item.getLabel());
        helper.a(R.id.tv_tip, item.getTip());
        if (item.isSelect()) {
            helper.d(R.id.ll_label).setSelected(true);
        } else {
            helper.d(R.id.ll_label).setSelected(false);
        }
    }
}
