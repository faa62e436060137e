package cg.com.jumax.adapter;

import cg.com.jumax.R;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

/**
 * Rows show item_promotion as laid out; nothing is bound from the item.
 */
public class PromotionAdapter extends b_2<Object,c_2>{
    public PromotionAdapter(List<Object> data) {
        super(R.layout.item_promotion, data);
    }

    @Override
    protected void a(c_2 helper, Object item) {
    }
}
