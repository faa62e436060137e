package cg.com.jumax.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * counts is filled once, with one entry of 1 per item at construction.
 */
class ConfirmGoodAdapter extends com.b.a.a.a.b_2<GoodsBean, com.b.a.a.a.c_2> {
    Context context;
    List<Integer> counts = new ArrayList<>();

    public ConfirmGoodAdapter(Context context, List<GoodsBean> data) {
        super(R.layout.item_confirm_nest_good, data);
        this.context = context;
        for (int i = 0; i < data.size(); i++) {
            counts.add(1);
        }
    }

    @Override
    protected void a(com.b.a.a.a.c_2 helper,final GoodsBean item) {
        helper.a(R.id.tv_good_name,item.getGoodsname());
        helper.a(R.id.tv_good_discrap,item.getGoodsDircraption());
        helper.a(R.id.tv_good_price,item.getPrice());
        //被选中的数目
        helper.a(R.id.tv_confirm_count,""+item.getCount());
        helper.a(R.id.tvActivityName,item.getActivity());

        ImageView iv_good_image = helper.d(R.id.iv_good_image);
        com.squareup.picasso.Picasso.with(context)
                .load(item.getRes())
                .into(iv_good_image);


        helper.c(R.id.checkbox_good);
        helper.c(R.id.layout_good_item);

        CheckBox checkBox = helper.d(R.id.checkbox_good);
        // The checked state is set from the bean on every bind, so a recycled row never keeps
        // another item's check.
        checkBox.setChecked(item.isCheck());

    }
}
