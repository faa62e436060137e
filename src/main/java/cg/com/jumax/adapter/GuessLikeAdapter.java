/*
 * Fills a grid cell for a goods item. Picasso loads the image URL into the cell, and the name and
 * price text are set. The cell's padding depends on whether its layout position is even or odd.
 * Prices are divided by 100.0 before they are formatted with the china_price_n string.
 */
package cg.com.jumax.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cg.com.jumax.R;
import cg.com.jumax.bean.SearchGoodsBean;
import cg.com.jumax.utils.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GuessLikeAdapter extends BaseQuickAdapter<SearchGoodsBean.ItemsBean, BaseViewHolder> {
    Context context;
    private int rowIndex = 0;

    public GuessLikeAdapter(Context context, List<SearchGoodsBean.ItemsBean> data) {
        super(R.layout.item_guass_like_argument, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsBean.ItemsBean item) {
        final ImageView imageView = (ImageView) helper.getView(R.id.iv_good_image);
        Picasso.with(context).load(item.getUrl()).into(imageView);
        helper.setText(R.id.tv_good_name, item.getGoodsName());
        // String.valueOf on the double drops any padding of trailing zeros: a sellPrice of 12990
        // gives "129.9" and 1000 gives "10.0".
        helper.setText(R.id.tv_good_price, String.format(context.getString(R.string.china_price_n), String.valueOf(item.getSellPrice() / 100.0)));

        RelativeLayout layout = (RelativeLayout) helper.getView(R.id.layout_guass_like);
        // One spacing value, converted by DisplayUtils.dpToPx, serves as the left, top and right
        // padding below.
        int space = DisplayUtils.dpToPx(context, 8.0F);

        // Even positions leave the right padding at 0, and odd positions pad left, top and right by 8dp.
        // The bottom padding is always 4 raw pixels, not dp.
        if (helper.getLayoutPosition() % 2 == 0) {
            layout.setPadding(space, space, 0, 4);
        } else {
            layout.setPadding(space, space, space, 4);
        }
        rowIndex++;

    }

}
