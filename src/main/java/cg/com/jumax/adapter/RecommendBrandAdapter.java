package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.response.RecommendBrandResp;

import com.a.a.g_2;
import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

/**
 * Each brand row binds only iv_brand, using the icon URL from getIcon().
 */
public class RecommendBrandAdapter extends b_2<RecommendBrandResp,c_2>{
    public RecommendBrandAdapter(List<RecommendBrandResp> data) {
        super(R.layout.item_recommend_brand, data);
    }

    @Override
    protected void a(c_2 helper, RecommendBrandResp item) {
        ImageView imageView=helper.d(R.id.iv_brand);
        g_2.b(g)
                .a(item.getIcon())
                .a(imageView);
    }
}
