/*
 * Lists goods evaluations as item-type 9 rows. Each EvaluateBean supplies the text, the reviewer
 * name, the creation date, the goods name, a circle-cropped avatar and a read-only star rating.
 * Taps on the evaluation-count view go to the adapter's item-child click listener.
 */
package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.EvaluateBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.utils.DateUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class EvaluateContentAdapter extends BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder> {

    /**
     * Only view type 9 is registered, mapped to item_evaluate_content, so every ItemModel passed
     * in should carry that type.
     */
    public EvaluateContentAdapter(android.support.v4.app.FragmentActivity fragment,List<ItemModel> data) {
        super(data);
        addItemType(9, R.layout.item_evaluate_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        switch (helper.getItemViewType()) {
            case 9:
                // Type 9 rows must carry an EvaluateBean in data; any other object fails this
                // cast.
                EvaluateBean data = (EvaluateBean) item.data;
                helper.setText(R.id.tv_evaluate_content, data.getDescription());
                helper.setText(R.id.tv_nickname, data.getCreateUserName());
                helper.setText(R.id.tv_create_time, DateUtils.formatTimestamp(data.getCreateTime(), "yyyy-MM-dd"));
                helper.setText(R.id.tv_buy_date, "购买日期：");
                helper.setText(R.id.tv_good_name, data.getGoodsName());
                helper.setText(R.id.tv_create_time, DateUtils.formatTimestamp(data.getCreateTime(), "yyyy-MM-dd"));
                ImageView iv = helper.getView(R.id.iv_avatar);
                // Glide loads getMediaUrl into the avatar with a CropCircleTransformation, so the
                // picture is drawn as a circle.
                Glide.with(mContext).load(data.getMediaUrl()).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(mContext)}).into(iv);
                RatingBar ratingBar = helper.getView(R.id.rating_bar);
                ratingBar.setStar(data.getStar());
                // The stars are display-only: the count comes from getStar and clicks are switched
                // off.
                ratingBar.setmClickable(false);
                helper.addOnClickListener(R.id.tv_evaluate_count);
                break;
        }
    }
}
