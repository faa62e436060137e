package cg.com.jumax.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import cg.com.jumax.R;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.utils.DisplayUtils;
import cg.com.jumax.utils.StringUtils;

import com.a.a.g_2;
import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

public class SuggestAdapter extends b_2<Object, c_2> {
    private String direction;
    /**
     * True until the first applyGridPadding call, so direction is decided once, from that bind
     * only.
     */
    boolean firstBind = true;

    public SuggestAdapter(List data) {
        super(R.layout.item_guass_like_argument, data);

    }

    private void applyGridPadding(c_2 holder) {
        RelativeLayout layout = (RelativeLayout) holder.d(R.id.layout_guass_like);
        int space1 = DisplayUtils.dpToPx(g, 14.0F);
        int space2 = DisplayUtils.dpToPx(g, 4.0F);

        // For example, if the first bind sees holder.d() == 0, direction stays "right" for the
        // adapter's lifetime.
        if (firstBind) {
            if (holder.d() % 2 == 0) {
                direction = "right";
            } else {
                direction = "left";
            }
        }

        firstBind = false;
        //将第一次的商品方向 应用到所有的元素
        if (direction.equals("left")) {
            if (holder.d() % 2 == 0) {
                layout.setPadding(space2, space2, space1, 0);
            } else {
                layout.setPadding(space1, space2, 0,0);
            }
        } else {
            if (holder.d() % 2 == 0) {
                layout.setPadding(space1, space2, 0, 0);
            } else {
                layout.setPadding(space2, space2, space1,0);
            }
        }
    }

    @Override
    protected void a(c_2 helper, Object item) {
        SuggestBean bean = (SuggestBean) item;
        final ImageView imageView = (ImageView) helper.d(R.id.iv_good_image);
        g_2.b(g).a(bean.getUrl()).a(imageView);
        helper.a(R.id.tv_good_name, bean.getGoodsName());
        helper.a(R.id.tv_good_price, "¥" + StringUtils.formatAmount(bean.getSellPrice()));


        helper.c(R.id.ll_suggest_layout);

        // The float cast keeps the division from truncating when both prices are integers. For
        // example, sell 6900 and tag 9900 give 6.969…, shown as "7.0". A tag price of 0 gives an
        // infinite or NaN ratio instead of an exception.
        helper.a(R.id.tv_tip, "吊牌价" + StringUtils.formatWithPattern((bean.getSellPrice() / (float) bean.getTagPrice()) * 10, "#0.0") + "折");

        applyGridPadding(helper);


    }

}
