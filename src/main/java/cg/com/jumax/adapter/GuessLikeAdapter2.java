/*
 * Binds a mixed list through BaseMultiItemQuickAdapter, picking the layout from each ItemModel's
 * type. Type 51 shows an empty-favourites message. Type 52 shows a collected good with a price, a
 * discount against the tag price and a long-press remove panel. Type 3 shows a suggested good,
 * padded by which column it sits in. Each branch casts item.data to the type its rows carry.
 */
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

import com.bumptech.glide.Glide;

import java.util.List;

public class GuessLikeAdapter2 extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ItemModel, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Item types map to layouts: 51 empty text, 52 collected good, 1 tips, 3 suggestion. For type
     * 1, convert() binds nothing.
     */
    public GuessLikeAdapter2(List<ItemModel> data) {
        super(data);
        addItemType(51 , R.layout.item_shop_null);
        addItemType(52 , R.layout.item_collect_good);
        addItemType(1, R.layout.item_guass_like_tips);
        addItemType(3, R.layout.item_guass_like_argument);
    }


    /**
     * "left" gives 14dp left and 4dp top padding. Any other value gives 4dp left and top with 14dp
     * right. Bottom padding is always 0. A null margen throws on equals.
     */
    private void setLikePadding(com.chad.library.adapter.base.BaseViewHolder helper, String margen) {
        RelativeLayout rlLayout = helper.getView(R.id.layout_guass_like);
        int padding5 = DisplayUtils.dpToPx(mContext, 14);
        int padding1 = DisplayUtils.dpToPx(mContext, 4);
        if (margen.equals("left"))
            rlLayout.setPadding(padding5, padding1, 0, 0);
        else
            rlLayout.setPadding(padding1, padding1, padding5, 0);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final ItemModel item) {
        switch (item.getItemType()){
            case 51:
                helper.setText(R.id.tv_empty_text , "您还没有相关收藏哦~");
                break;
            case 52:
                final CollectGoodResp.ItemsBean itemsBean = (CollectGoodResp.ItemsBean) item.data;
                // setGone shows the checkbox when isShowCheck() is true and removes it from the
                // layout otherwise.
                helper.setGone(R.id.checkbox , itemsBean.isShowCheck());
                ImageView iv_picture = helper.getView(R.id.iv_picture);
                Glide.with(mContext)
                        .load(itemsBean.getGoodsImage())
                        .into(iv_picture);
                helper.setText(R.id.tv_good_name, itemsBean.getGoodsName());
                String price = "¥" + StringUtils.formatAmount(itemsBean.getSellPrice());
                // The enlarged span runs from just after "¥" up to the dot, so "¥128.50" gives
                // dotIndex 4 and enlarges "128".
                int dotIndex = price.indexOf(".");
                helper.setText(R.id.tv_sell_price, StringUtils.withAbsoluteSize(price , DisplayUtils.dpToPx(mContext,18),1, dotIndex));
                // Sell price over tag price times 10, to one decimal: 85 against 100 gives 8.5,
                // shown as "吊牌价8.5折".
                helper.setText(R.id.tv_tip, "吊牌价" + StringUtils.formatWithPattern(itemsBean.getSellPrice() / (float) itemsBean.getTagPrice() * 10, "#0.0") + "折");

                final LinearLayout rl_remove_collect = helper.getView(R.id.rl_remove_collect);
                // Hidden on every bind so a recycled row never opens with the last item's remove
                // panel showing.
                rl_remove_collect.setVisibility(View.GONE);
                rl_remove_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rl_remove_collect.setVisibility(View.GONE);
                    }
                });
                // Returning true consumes the long press, so it does not also count as a click.
                helper.getView(R.id.ll_item_view).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        rl_remove_collect.setVisibility(View.VISIBLE);
                        return true;
                    }
                });
                helper.addOnClickListener(R.id.ll_item_view);
                helper.addOnClickListener(R.id.tv_remove_collect);
                helper.addOnClickListener(R.id.tv_move_top);
                break;
            case 3:
                // Type-3 data must be a SuggestBean, or this cast throws ClassCastException.
                SuggestBean left = (SuggestBean) item.data;
                ImageView ivLeft = helper.getView(R.id.iv_good_image);
                Glide.with(mContext)
                        .load(left.getUrl())
                        .into(ivLeft);
                helper.setText(R.id.tv_good_name, left.getGoodsName());
                helper.setText(R.id.tv_good_price, "¥" + StringUtils.formatAmount(left.getSellPrice()));
                helper.addOnClickListener(R.id.ll_suggest_layout);
                helper.setText(R.id.tv_tip, "吊牌价" + StringUtils.formatWithPattern(left.getSellPrice() / (float) left.getTagPrice() * 10, "#0.0") + "折");
                setLikePadding(helper, left.getMargen());
                break;
        }
    }

}
