package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.EvaluateBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.utils.DateUtils;

import com.a.a.g_2;
import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

/**
 * Shows evaluation entries. Only view type 9 is paired with a layout.
 */
public class EvaluateContentAdapter extends a_2<ItemModel, c_2> {

    public EvaluateContentAdapter(android.support.v4.app.FragmentActivity fragment,List<ItemModel> data) {
        super(data);
        c(9, R.layout.item_evaluate_content);
    }

    @Override
    protected void a(c_2 helper, ItemModel item) {
        switch (helper.h()) {
            case 9:
                // For type 9, item.data must be an EvaluateBean or this cast throws.
                EvaluateBean data = (EvaluateBean) item.data;
                helper.a(R.id.tv_evaluate_content, data.getDescription());
                helper.a(R.id.tv_nickname, data.getCreateUserName());
                helper.a(R.id.tv_create_time, DateUtils.formatTimestamp(data.getCreateTime(), "yyyy-MM-dd"));
                helper.a(R.id.tv_buy_date, "购买日期：");
                helper.a(R.id.tv_good_name, data.getGoodsName());
                helper.a(R.id.tv_create_time, DateUtils.formatTimestamp(data.getCreateTime(), "yyyy-MM-dd"));
                ImageView iv = helper.d(R.id.iv_avatar);
                g_2.b(g).a(data.getMediaUrl()).a(new com.a.a.d.g[]{new jp.wasabeef.a.a.b_2(g)}).a(iv);
                RatingBar ratingBar = helper.d(R.id.rating_bar);
                ratingBar.setStar(data.getStar());
                // The rating bar is display only; taps do not change the star count.
                ratingBar.setmClickable(false);
                helper.c(R.id.tv_evaluate_count);
                break;
        }
    }
}
