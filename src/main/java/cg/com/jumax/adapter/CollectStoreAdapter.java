/*
 * Binds collected-store rows: the item's image, name, goods count and follower count. The
 * move-to-top, delete and whole-row views report taps through the adapter's child-click listener.
 */
package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.response.CollectStoreResp;

import com.bumptech.glide.Glide;

import java.util.List;

public class CollectStoreAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CollectStoreResp.ItemsBean, com.chad.library.adapter.base.BaseViewHolder> {
    public CollectStoreAdapter(List<CollectStoreResp.ItemsBean> data) {
        super(R.layout.item_collect_store, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CollectStoreResp.ItemsBean item) {
        ImageView iv_store_image = helper.getView(R.id.iv_store_image);
        Glide.with(mContext)
                .load(item.getGoodsImage())
                .into(iv_store_image);
        helper.setText(R.id.tv_store_name, item.getGoodsName());
        // The count is shown after a fixed label, and the follower count before a fixed suffix.
        helper.setText(R.id.tv_store_num, "商品数量：" + item.getGoodsCount());
        helper.setText(R.id.tv_collect_num, item.getFavoriteCount() + "人关注");
        // Each registered id sends its taps to the adapter's OnItemChildClickListener with the row
        // position.
        helper.addOnClickListener(R.id.tv_move_top);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.layout_good_item);
    }
}
