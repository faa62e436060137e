package cg.com.jumax.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import cg.com.jumax.R;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.utils.DisplayUtils;
import cg.com.jumax.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds suggested goods in a grid. Each item is cast to SuggestBean, Glide loads the image, and
 * the name, a "¥"-prefixed price and a tag-price discount tip are shown. Padding alternates by the
 * parity of the layout position. Which side each parity pads is fixed by the position of the first
 * row this adapter binds. The data list is raw-typed, so an element that is not a SuggestBean
 * fails the cast in convert.
 */
public class SuggestAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Either "right" or "left"; set only on the first bind and read on every bind after that.
     */
    private String direction;
    /**
     * Stays true until applyGridPadding has run once.
     */
    boolean firstBind = true;

    public SuggestAdapter(List data) {
        super(R.layout.item_guass_like_argument, data);

    }

    private void applyGridPadding(BaseViewHolder holder) {
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.layout_guass_like);
        // space1 is the wide side padding and space2 the narrow one, both converted by
        // DisplayUtils.dpToPx.
        int space1 = DisplayUtils.dpToPx(mContext, 14.0F);
        int space2 = DisplayUtils.dpToPx(mContext, 4.0F);

        // For example, if the first bind sees holder.getLayoutPosition() == 0, direction stays "right" for the
        // adapter's lifetime.
        if (firstBind) {
            if (holder.getLayoutPosition() % 2 == 0) {
                direction = "right";
            } else {
                direction = "left";
            }
        }

        // Cleared after every call, so later binds never change direction again.
        firstBind = false;
        //将第一次的商品方向 应用到所有的元素
        if (direction.equals("left")) {
            if (holder.getLayoutPosition() % 2 == 0) {
                layout.setPadding(space2, space2, space1, 0);
            } else {
                layout.setPadding(space1, space2, 0,0);
            }
        } else {
            if (holder.getLayoutPosition() % 2 == 0) {
                layout.setPadding(space1, space2, 0, 0);
            } else {
                layout.setPadding(space2, space2, space1,0);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SuggestBean bean = (SuggestBean) item;
        final ImageView imageView = (ImageView) helper.getView(R.id.iv_good_image);
        Glide.with(mContext).load(bean.getUrl()).into(imageView);
        helper.setText(R.id.tv_good_name, bean.getGoodsName());
        helper.setText(R.id.tv_good_price, "¥" + StringUtils.formatAmount(bean.getSellPrice()));


        // Registers the whole suggestion layout as a child click target for the outer listener.
        helper.addOnClickListener(R.id.ll_suggest_layout);

        // The tip is sell price divided by tag price, times ten, to one decimal: a sellPrice of
        // 8000 with a tagPrice of 10000 gives 0.8 * 10 = "8.0". The float cast stops integer
        // division from truncating the ratio. A tag price of 0 gives infinity or NaN instead of
        // throwing.
        helper.setText(R.id.tv_tip, "吊牌价" + StringUtils.formatWithPattern((bean.getSellPrice() / (float) bean.getTagPrice()) * 10, "#0.0") + "折");

        applyGridPadding(helper);


    }

}
