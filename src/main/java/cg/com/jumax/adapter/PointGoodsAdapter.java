package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.response.PointGoodResp;

import com.a.a.g_2;
import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

/**
 * Points-shop goods. Every item is labelled not-for-sale and priced in points.
 */
public class PointGoodsAdapter extends b_2<PointGoodResp.ItemsBean, c_2> {
    public PointGoodsAdapter(List<PointGoodResp.ItemsBean> data) {
        super(R.layout.item_point_goods, data);
    }

    @Override
    protected void a(c_2 helper, PointGoodResp.ItemsBean item) {
        // 积分商品标记为非卖品
        helper.a(R.id.tv_tip, "非卖品");
        helper.a(R.id.tv_good_name, item.getGoodsName());
        // The sell price is divided by 100 before it is shown as a points cost.
        helper.a(R.id.tv_good_price, item.getSellPrice() / 100 + "积分兑换");
        ImageView image = helper.d(R.id.iv_good_image);
        g_2.b(g)
                .a(item.getUrl())
                .a(image);
    }
}
