/*
 * Binds category labels for a search filter, showing each name, with the selected state taken from
 * the item. Label taps go to the child-click listener.
 */
package cg.com.jumax.adapter;

import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ScreenTagBean;

import java.util.List;

public class ScreenTagAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ScreenTagBean.GoodsCategoryListBean, com.chad.library.adapter.base.BaseViewHolder> {

    public ScreenTagAdapter(List<ScreenTagBean.GoodsCategoryListBean> data) {
        super(R.layout.item_search_screen_label, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ScreenTagBean.GoodsCategoryListBean item) {
        TextView textView = helper.getView(R.id.tv_label);
        textView.setText(item.getCategoryName());
        // Selection is re-applied from the item's flag on each bind. The tap handler must change
        // that flag and refresh the row for the look to change.
        textView.setSelected(item.isSelected);
        helper.addOnClickListener(R.id.tv_label);
    }
}
