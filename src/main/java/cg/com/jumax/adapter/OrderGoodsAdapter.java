package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.utils.ImageLoader;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

/**
 * Grid cell adapter for orders with several items. Each cell binds only the item's cover image
 * from its media URL.
 */
public class OrderGoodsAdapter extends b_2<OrderBean.OrderItemListBean, c_2> {
    public OrderGoodsAdapter(List<OrderBean.OrderItemListBean> data) {
        super(R.layout.item_order_list_goods, data);
    }

    @Override
    protected void a(c_2 helper, OrderBean.OrderItemListBean item) {
        ImageView ivGoodsCover = helper.d(R.id.iv_goods_cover);
        ImageLoader.display(g, item.getMediaUrl(),ivGoodsCover);
    }
}
