/*
 * Binds the payment result screen: a success row showing the paid amount, with order-detail and
 * return-home buttons, and "guess you like" product cards. The card padding alternates by a
 * running counter. A mode of 1 labels the amount in points, and any other mode uses a currency
 * sign.
 */
package cg.com.jumax.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.utils.DisplayUtils;
import cg.com.jumax.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayResultAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder> {
    /**
     * Incremented on every bind of a type-3 card, including rebinds while scrolling, so its parity
     * follows bind order rather than adapter position.
     */
    private int guessLikeIndex; //记录已绑定的猜你喜欢商品个数

    private int mode;

    public PayResultAdapter(List<ItemModel> data, int mode) {
        super(data);
        this.mode = mode;
        addItemType(19, R.layout.item_pay_success);
        // Type 1 has no case in convert, so its layout is shown exactly as inflated.
        addItemType(1, R.layout.item_guass_like_tips);
        addItemType(3, R.layout.item_guass_like_argument);
    }

    /**
     * 设置猜你喜欢商品的padding
     */
    private void applyGuessLikePadding(BaseViewHolder helper) {
        RelativeLayout guessLikeLayout = helper.getView(R.id.layout_guass_like);
        int padding = DisplayUtils.dpToPx(mContext, 8.0F);
        // Even counts get 8dp left and top padding and no right padding; odd counts also get 8dp
        // on the right. The bottom padding is a raw 4 px.
        if (guessLikeIndex % 2 == 0) {
            //当前是偶数个
            guessLikeLayout.setPadding(padding, padding, 0, 4);
        } else {
            guessLikeLayout.setPadding(padding, padding, padding, 4);
        }
        guessLikeIndex++;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        switch (helper.getItemViewType()) {
            case 19:
                int price = (Integer) item.data;
                // Mode 1 prefixes "积分"; any other mode prefixes "￥".
                helper.setText(R.id.tv_order_price, (mode == 1 ? "积分" : "￥") + StringUtils.formatAmount(price));
                helper.addOnClickListener(R.id.tv_order_detail);
                helper.addOnClickListener(R.id.tv_return_home);
                break;
            case 3:
                SuggestBean suggestBean = (SuggestBean) item.data;
                TextView textTips = helper.getView(R.id.tv_tip);
                textTips.setVisibility(View.GONE);
                ImageView imageGood = helper.getView(R.id.iv_good_image);
                Glide.with(mContext).load(suggestBean.getUrl()).into(imageGood);
                helper.setText(R.id.tv_good_name, suggestBean.getGoodsName());
                helper.setText(R.id.tv_good_price, "¥" + StringUtils.formatAmount(suggestBean.getSellPrice()));
                helper.addOnClickListener(R.id.ll_suggest_layout);
                applyGuessLikePadding(helper);//设置距离
                break;

        }
    }
}
