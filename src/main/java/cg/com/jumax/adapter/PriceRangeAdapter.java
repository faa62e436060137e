/*
 * Binds price-range filter labels. Each row shows a label and a tip text, and the row's ll_label
 * container is marked selected when the bean's select flag is set. The labels field holds the same
 * list object passed to the base adapter.
 */
package cg.com.jumax.adapter;

import android.content.Context;

import cg.com.jumax.R;
import cg.com.jumax.bean.ScreenLabelBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PriceRangeAdapter extends BaseQuickAdapter<ScreenLabelBean, BaseViewHolder> {
    Context context;
    List<ScreenLabelBean> labels;

    public PriceRangeAdapter(Context context, List<ScreenLabelBean> data) {
        super(R.layout.item_search_screen_price, data);
        this.context = context;
        labels = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ScreenLabelBean item) {

        //设置分类标签属性
        helper.setText(R.id.tv_price_range, item.getLabel());
        helper.setText(R.id.tv_tip, item.getTip());
        // Both branches are needed because rows are recycled; without the else a reused row would
        // keep the previous label's selected state.
        if (item.isSelect()) {
            helper.getView(R.id.ll_label).setSelected(true);
        } else {
            helper.getView(R.id.ll_label).setSelected(false);
        }
    }
}
