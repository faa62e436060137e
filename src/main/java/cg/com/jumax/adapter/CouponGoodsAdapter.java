/*
 * Shows one row per Integer in the list, each row loading a cover image into iv_cover with Picasso
 * through the context passed to the constructor.
 */
package cg.com.jumax.adapter;

import android.content.Context;
import android.widget.ImageView;

import cg.com.jumax.R;

import java.util.ArrayList;
import java.util.List;

public class CouponGoodsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Integer, com.chad.library.adapter.base.BaseViewHolder> {
    Context context;
    /**
     * Gets one 1 per initial item in the constructor. Items added later get no entry.
     */
    List<Integer> counts = new ArrayList<>();

    public CouponGoodsAdapter(Context context, List<Integer> data) {
        super(R.layout.item_coupon_goods, data);
        this.context = context;
        for (int i = 0; i < data.size(); i++) {
            counts.add(1);
        }
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final Integer item) {

        ImageView iv_cover = helper.getView(R.id.iv_cover);
        com.squareup.picasso.Picasso.with(context)
                .load("https://ss3.baidu.com/9fo3dSag_xI4khGko9WTAnF6hhy/image/h%3D220/sign=51acc9fd61600c33ef79d9ca2a4e5134/55e736d12f2eb938a19f701bdf628535e4dd6f6c.jpg")
                .into(iv_cover);

    }
}
