/*
 * Shows reply pictures, one per row, each from a map whose mediaUrl entry is handed to ImageLoader
 * as the image source; a map without that key passes null.
 */
package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.utils.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class ForumReplyPictureAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {

    public ForumReplyPictureAdapter(List<Map<String,String>> data) {
        super(R.layout.item_forum_reply_picture, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> map) {
        ImageView iv = helper.getView(R.id.pic_main);
        ImageLoader.display(mContext, map.get("mediaUrl"), iv);
    }
}
