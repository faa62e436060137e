package cg.com.jumax.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ItemModel;

import com.a.a.g_2;
import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;

import java.util.List;

/**
 * View types 10 to 14 are paired with layouts here. The switch below handles the same numbers, so
 * a new layout needs a case there too.
 */
public class EvaluateDetailAdapter extends a_2<ItemModel, c_2> {
    private String avatarUrl = "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1512907348&di=73ed2e6bf7bc38aaf8627784807775ed&src=http://www.feizl.com/upload2007/2014_08/14080823383535.jpg";
    private String detailImageUrl = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=240446130,2995469414&fm=27&gp=0.jpg";

    public EvaluateDetailAdapter(List<ItemModel> data) {
        super(data);
        c(10, R.layout.item_evaluate_detail_info);
        c(11, R.layout.item_evaluate_detail_image);
        c(12, R.layout.item_evaluate_detail_good);
        c(13, R.layout.item_guass_like_tips);
        c(14, R.layout.item_evaluate_detail_other);
    }

    @Override
    protected void a(c_2 helper, ItemModel item) {
        switch (helper.h()) {
            // Images come from the fixed URL fields; item is not read anywhere in this method.
            case 10:
                ImageView iv = helper.d(R.id.iv_avatar);
                g_2.b(g).a(avatarUrl).a(new com.a.a.d.g[]{new jp.wasabeef.a.a.b_2(g)}).a(iv);
                break;
            case 11:
                ImageView iv1 = helper.d(R.id.iv_evaluate_detail_iamge);
                g_2.b(g).a(detailImageUrl).a(iv1);
                break;
            // Type 12 binds nothing; its layout is shown as inflated.
            case 12:
                break;
            case 13:
                // This tip layout is shared with the guess-you-like header. Here it gets a white
                // background and no divider line.
                helper.d(R.id.ll_layout_tip).setBackgroundColor(g.getResources().getColor(R.color.white));
                helper.d(R.id.line).setVisibility(View.GONE);
                TextView tv = helper.d(R.id.tv_tip);
                tv.setText("2条评论");
                break;
            case 14:
                ImageView iv2 = helper.d(R.id.iv_avatar);
                g_2.b(g).a(avatarUrl).a(new com.a.a.d.g[]{new jp.wasabeef.a.a.b_2(g)}).a(iv2);
                break;
        }
    }
}
