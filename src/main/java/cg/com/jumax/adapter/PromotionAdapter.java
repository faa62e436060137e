/*
 * Inflates item_promotion for each element of an untyped list; convert binds nothing, so every row
 * shows the layout exactly as inflated.
 */
package cg.com.jumax.adapter;

import cg.com.jumax.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PromotionAdapter extends BaseQuickAdapter<Object,BaseViewHolder>{
    public PromotionAdapter(List<Object> data) {
        super(R.layout.item_promotion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
    }
}
