package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.utils.ImageLoader;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

/**
 * A picture grid where each item's data string is used as the image address.
 */
public class EvaluateAddPictureAdapter extends b_2<ItemModel, c_2> {

    public EvaluateAddPictureAdapter(List<ItemModel> data) {
        super(R.layout.item_evaluate_add_picture, data);
    }

    @Override
    protected void a(c_2 helper, ItemModel item) {
        // Type 56 items load no image. Every other type calls toString on item.data, so data must
        // be non-null for them.
        switch (item.getItemType()) {
            case 56:
                break;
            default:
                ImageView iv = helper.d(R.id.iv_picture);
                ImageLoader.display(g, item.data.toString(),iv);
        }
    }
}
