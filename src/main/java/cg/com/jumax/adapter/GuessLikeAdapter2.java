package cg.com.jumax.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cg.com.jumax.R;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.response.CollectGoodResp;
import cg.com.jumax.utils.DisplayUtils;
import cg.com.jumax.utils.StringUtils;

import com.a.a.g_2;

import java.util.List;

public class GuessLikeAdapter2 extends com.b.a.a.a.a_2<ItemModel, com.b.a.a.a.c_2> {

    /**
     * Item types map to layouts: 51 empty text, 52 collected good, 1 tips, 3 suggestion. For type
     * 1, a() binds nothing.
     */
    public GuessLikeAdapter2(List<ItemModel> data) {
        super(data);
        c(51 , R.layout.item_shop_null);
        c(52 , R.layout.item_collect_good);
        c(1, R.layout.item_guass_like_tips);
        c(3, R.layout.item_guass_like_argument);
    }


    /**
     * A margen of "left" puts 14dp on the left, and any other value puts it on the right. Top and
     * inner padding are 4dp. margen must not be null.
     */
    private void setLikePadding(com.b.a.a.a.c_2 helper, String margen) {
        RelativeLayout rlLayout = helper.d(R.id.layout_guass_like);
        int padding5 = DisplayUtils.dpToPx(g, 14);
        int padding1 = DisplayUtils.dpToPx(g, 4);
        if (margen.equals("left"))
            rlLayout.setPadding(padding5, padding1, 0, 0);
        else
            rlLayout.setPadding(padding1, padding1, padding5, 0);
    }

    @Override
    protected void a(com.b.a.a.a.c_2 helper, final ItemModel item) {
        switch (item.getItemType()){
            case 51:
                helper.a(R.id.tv_empty_text , "您还没有相关收藏哦~");
                break;
            case 52:
                final CollectGoodResp.ItemsBean itemsBean = (CollectGoodResp.ItemsBean) item.data;
                helper.b(R.id.checkbox , itemsBean.isShowCheck());
                ImageView iv_picture = helper.d(R.id.iv_picture);
                g_2.b(g)
                        .a(itemsBean.getGoodsImage())
                        .a(iv_picture);
                helper.a(R.id.tv_good_name, itemsBean.getGoodsName());
                String price = "¥" + StringUtils.formatAmount(itemsBean.getSellPrice());
                // If the formatted price is "¥12.50", dotIndex is 3, so the size span runs from
                // after "¥" to the dot.
                int dotIndex = price.indexOf(".");
                helper.a(R.id.tv_sell_price, StringUtils.withAbsoluteSize(price , DisplayUtils.dpToPx(g,18),1, dotIndex));
                // Float division: a sell price of 80 against a tag price of 100 gives "8.0折". A
                // tag price of 0 yields Infinity or NaN, not an exception.
                helper.a(R.id.tv_tip, "吊牌价" + StringUtils.formatWithPattern(itemsBean.getSellPrice() / (float) itemsBean.getTagPrice() * 10, "#0.0") + "折");

                final LinearLayout rl_remove_collect = helper.d(R.id.rl_remove_collect);
                // The remove panel starts hidden on every bind, appears on a long press of the
                // row, and hides again when tapped. Returning true consumes the long press.
                rl_remove_collect.setVisibility(View.GONE);
                rl_remove_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rl_remove_collect.setVisibility(View.GONE);
                    }
                });
                helper.d(R.id.ll_item_view).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        rl_remove_collect.setVisibility(View.VISIBLE);
                        return true;
                    }
                });
                helper.c(R.id.ll_item_view);
                helper.c(R.id.tv_remove_collect);
                helper.c(R.id.tv_move_top);
                break;
            case 3:
                SuggestBean left = (SuggestBean) item.data;
                ImageView ivLeft = helper.d(R.id.iv_good_image);
                g_2.b(g)
                        .a(left.getUrl())
                        .a(ivLeft);
                helper.a(R.id.tv_good_name, left.getGoodsName());
                helper.a(R.id.tv_good_price, "¥" + StringUtils.formatAmount(left.getSellPrice()));
                helper.c(R.id.ll_suggest_layout);
                // Uses the same ratio formula as the collected-good tip.
                helper.a(R.id.tv_tip, "吊牌价" + StringUtils.formatWithPattern(left.getSellPrice() / (float) left.getTagPrice() * 10, "#0.0") + "折");
                setLikePadding(helper, left.getMargen());
                break;
        }
    }

}
