/*
 * Lays out an evaluation detail page as five row types: reviewer info, a large image, a goods row,
 * a comment-count tip and another reviewer row. None of the rows reads the ItemModel's data. The
 * image row and both avatars load the fixed sources held in the two fields, so only the order and
 * the types of the items decide what is shown.
 */
package cg.com.jumax.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ItemModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluateDetailAdapter extends BaseMultiItemQuickAdapter<ItemModel, BaseViewHolder> {
    /**
     * Fixed image source, loaded with a circle crop into the avatar of both reviewer rows, types
     * 10 and 14.
     */
    private String avatarUrl = "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1512907348&di=73ed2e6bf7bc38aaf8627784807775ed&src=http://www.feizl.com/upload2007/2014_08/14080823383535.jpg";
    /**
     * Fixed image source for the type 11 picture row, loaded without any transformation.
     */
    private String detailImageUrl = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=240446130,2995469414&fm=27&gp=0.jpg";

    /**
     * Each view type from 10 to 14 is mapped to its layout here; type 13 reuses the guess-like tip
     * layout.
     */
    public EvaluateDetailAdapter(List<ItemModel> data) {
        super(data);
        addItemType(10, R.layout.item_evaluate_detail_info);
        addItemType(11, R.layout.item_evaluate_detail_image);
        addItemType(12, R.layout.item_evaluate_detail_good);
        addItemType(13, R.layout.item_guass_like_tips);
        addItemType(14, R.layout.item_evaluate_detail_other);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        switch (helper.getItemViewType()) {
            case 10:
                ImageView iv = helper.getView(R.id.iv_avatar);
                Glide.with(mContext).load(avatarUrl).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(mContext)}).into(iv);
                break;
            case 11:
                ImageView iv1 = helper.getView(R.id.iv_evaluate_detail_iamge);
                Glide.with(mContext).load(detailImageUrl).into(iv1);
                break;
            case 12:
                break;
            // Type 13 turns the reused tip layout white, hides its divider line and shows a fixed
            // two-comment text.
            case 13:
                helper.getView(R.id.ll_layout_tip).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                helper.getView(R.id.line).setVisibility(View.GONE);
                TextView tv = helper.getView(R.id.tv_tip);
                tv.setText("2条评论");
                break;
            case 14:
                ImageView iv2 = helper.getView(R.id.iv_avatar);
                Glide.with(mContext).load(avatarUrl).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(mContext)}).into(iv2);
                break;
        }
    }
}
