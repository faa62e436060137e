/*
 * Shows the reply toolbar icons, picking each icon drawable from the item type. The constructor
 * always appends types 57 and 58, while 59 and 60 are drawn only if the caller's list already
 * holds them.
 */
package cg.com.jumax.adapter;

import cg.com.jumax.R;
import cg.com.jumax.bean.ItemModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ForumReplyToolAdapter extends BaseQuickAdapter<ItemModel, BaseViewHolder> {

    public ForumReplyToolAdapter(List<ItemModel> data) {
        super(R.layout.item_forum_reply_tool, data);
        // The list must be non-null and modifiable; the picture and camera entries end up after
        // any items it already held.
        data.add(new ItemModel(57,null));
        data.add(new ItemModel(58, null));
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        // A type other than 57 to 60 leaves the icon view untouched.
        switch (item.getItemType()) {
            case 57:
                helper.setImageDrawable(R.id.toolbar_icon,mContext.getResources().getDrawable(R.drawable.icon_cmt_picture));
                break;
            case 58:
                helper.setImageDrawable(R.id.toolbar_icon,mContext.getResources().getDrawable(R.drawable.icon_cmt_camera));
                break;
            case 59:
                helper.setImageDrawable(R.id.toolbar_icon,mContext.getResources().getDrawable(R.drawable.icon_cmt_at));
                break;
            case 60:
                helper.setImageDrawable(R.id.toolbar_icon,mContext.getResources().getDrawable(R.drawable.icon_cmt_smile));
                break;
        }
    }
}
