package cg.com.jumax.adapter;

import android.content.Context;
import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.SearchGoodsBean;
import cg.com.jumax.utils.AppUtils;
import cg.com.jumax.utils.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds search-result goods rows: the cover image through ImageLoader, the name, a discount tip,
 * the current sell price and the tag price. Prices are divided by 100.0 before display. The
 * discount tip passes the tag and sell prices to AppUtils.formatPercent and places the result into
 * the brand_price_discount string.
 */
public class SearchResultAdapter extends BaseQuickAdapter<SearchGoodsBean.ItemsBean, BaseViewHolder> {
    Context context;

    public SearchResultAdapter(Context context, List<SearchGoodsBean.ItemsBean> data) {
        super(R.layout.item_search_result_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsBean.ItemsBean item) {
        final ImageView imageView = (ImageView) helper.getView(R.id.iv_cover);
        ImageLoader.display(context, item.getUrl(), imageView);
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_discounts_tip, String.format(context.getString(R.string.brand_price_discount), AppUtils.formatPercent(item.getTagPrice() / 100.0, item.getSellPrice() / 100.0)));

        // The current price is shown without the price format string, so a sellPrice of 5990
        // appears as "59.9".
        helper.setText(R.id.tv_current_price, String.valueOf(item.getSellPrice() / 100.0));

        // Only the tag price is wrapped in the china_price_n format.
        helper.setText(R.id.tv_tag_price, String.format(context.getString(R.string.china_price_n), String.valueOf(item.getTagPrice() / 100.0)));
    }
}
