/*
 * Binds goods rows on an order-confirm screen: name, description, price, selected count, activity
 * name and an image loaded with Picasso. The checkbox state comes from the item, and checkbox and
 * row taps go to the child-click listener.
 */
package cg.com.jumax.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class ConfirmGoodAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<GoodsBean, com.chad.library.adapter.base.BaseViewHolder> {
    Context context;
    /**
     * Filled once in the constructor with one 1 per initial item. Items added later get no entry.
     */
    List<Integer> counts = new ArrayList<>();

    public ConfirmGoodAdapter(Context context, List<GoodsBean> data) {
        super(R.layout.item_confirm_nest_good, data);
        this.context = context;
        for (int i = 0; i < data.size(); i++) {
            counts.add(1);
        }
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper,final GoodsBean item) {
        helper.setText(R.id.tv_good_name,item.getGoodsname());
        helper.setText(R.id.tv_good_discrap,item.getGoodsDircraption());
        helper.setText(R.id.tv_good_price,item.getPrice());
        //被选中的数目
        helper.setText(R.id.tv_confirm_count,""+item.getCount());
        helper.setText(R.id.tvActivityName,item.getActivity());

        ImageView iv_good_image = helper.getView(R.id.iv_good_image);
        com.squareup.picasso.Picasso.with(context)
                .load(item.getRes())
                .into(iv_good_image);


        helper.addOnClickListener(R.id.checkbox_good);
        helper.addOnClickListener(R.id.layout_good_item);

        CheckBox checkBox = helper.getView(R.id.checkbox_good);
        // The checked state is set from item.isCheck() on every bind, so a recycled row never
        // keeps the last item's tick.
        checkBox.setChecked(item.isCheck());

    }
}
