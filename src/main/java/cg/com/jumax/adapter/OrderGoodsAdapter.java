/*
 * Fills the grid of goods covers for an order that has several items; each cell binds only the
 * item's media URL into its cover image, with no name or price.
 */
package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.utils.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderBean.OrderItemListBean, BaseViewHolder> {
    public OrderGoodsAdapter(List<OrderBean.OrderItemListBean> data) {
        super(R.layout.item_order_list_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderItemListBean item) {
        ImageView ivGoodsCover = helper.getView(R.id.iv_goods_cover);
        ImageLoader.display(mContext, item.getMediaUrl(),ivGoodsCover);
    }
}
