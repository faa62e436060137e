/*
 * Shows browsing history as date header rows (53, whose data is a String) and product rows (54,
 * whose data is a ViewHistoryResp.ListBean). A product row shows the image and name, the sell
 * price with an enlarged whole-number part, and the tag price struck through. Delete and row taps
 * are reported through the child-click listener.
 */
package cg.com.jumax.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.response.ViewHistoryResp;
import cg.com.jumax.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ViewHistoryAdapter extends BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder> {

    public ViewHistoryAdapter(List<ItemModel> data) {
        super(data);
        addItemType(53, R.layout.item_text_layout);
        addItemType(54, R.layout.item_view_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {

        switch (helper.getItemViewType()) {
            case 54:
                ViewHistoryResp.ListBean data = (ViewHistoryResp.ListBean) item.data;
                ImageView imageView = helper.getView(R.id.iv_good_image);
                Glide.with(mContext).load(data.getGoodsImage()).into(imageView);
                helper.setText(R.id.tv_good_name, data.getGoodsName());
                String sell = "￥" + StringUtils.formatAmount(data.getSellPrice());
                String tag = StringUtils.formatAmount(data.getTagPrice());
                // The span runs from index 1, just after the currency sign, up to the decimal
                // point, and gets absolute size 50. For example, "￥12.50" enlarges "12". If there
                // is no ".", the end index passed is -1.
                helper.setText(R.id.tv_sell_price, StringUtils.withAbsoluteSize(sell, 50, 1, sell.indexOf(".")));
                helper.setText(R.id.tv_tag_price, "￥" + tag);
                TextView textView = helper.getView(R.id.tv_tag_price);
                // Setting the flags replaces all the paint flags of the view with strike-through
                // and anti-aliasing.
                textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.ll_item_view);

                break;

            case 53:
                // For a header row the item's data must be the date text itself.
                String date = (String) item.data;
                helper.setText(R.id.tv_text, date);
                break;

            default:

                break;
        }


    }
}
