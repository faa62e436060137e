/*
 * Shows the pictures attached to an evaluation, one image per row in item_evaluate_add_picture,
 * loaded through ImageLoader.
 */
package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.utils.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluateAddPictureAdapter extends BaseQuickAdapter<ItemModel, BaseViewHolder> {

    public EvaluateAddPictureAdapter(List<ItemModel> data) {
        super(R.layout.item_evaluate_add_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        switch (item.getItemType()) {
            // Type 56 rows bind nothing; every other type uses the string form of item.data as the
            // image source, so data must be non-null there.
            case 56:
                break;
            default:
                ImageView iv = helper.getView(R.id.iv_picture);
                ImageLoader.display(mContext, item.data.toString(),iv);
        }
    }
}
