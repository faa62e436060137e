/*
 * Shows point-redeemable goods as cards with a fixed "not for sale" tag, the goods name, a points
 * price and a Glide-loaded image.
 */
package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.response.PointGoodResp;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PointGoodsAdapter extends BaseQuickAdapter<PointGoodResp.ItemsBean, BaseViewHolder> {
    public PointGoodsAdapter(List<PointGoodResp.ItemsBean> data) {
        super(R.layout.item_point_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointGoodResp.ItemsBean item) {
        // 积分商品标记为非卖品
        helper.setText(R.id.tv_tip, "非卖品");
        helper.setText(R.id.tv_good_name, item.getGoodsName());
        // The sell price is divided by 100 before the "redeem with points" suffix is appended.
        helper.setText(R.id.tv_good_price, item.getSellPrice() / 100 + "积分兑换");
        ImageView image = helper.getView(R.id.iv_good_image);
        Glide.with(mContext)
                .load(item.getUrl())
                .into(image);
    }
}
