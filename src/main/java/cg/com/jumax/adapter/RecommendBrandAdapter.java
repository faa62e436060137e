/*
 * Shows each recommended brand as its icon alone, loaded with Glide into iv_brand; no text is
 * bound.
 */
package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.response.RecommendBrandResp;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendBrandAdapter extends BaseQuickAdapter<RecommendBrandResp,BaseViewHolder>{
    public RecommendBrandAdapter(List<RecommendBrandResp> data) {
        super(R.layout.item_recommend_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBrandResp item) {
        ImageView imageView=helper.getView(R.id.iv_brand);
        Glide.with(mContext)
                .load(item.getIcon())
                .into(imageView);
    }
}
