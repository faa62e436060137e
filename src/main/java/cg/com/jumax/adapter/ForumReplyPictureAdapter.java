package cg.com.jumax.adapter;

import android.widget.ImageView;

import cg.com.jumax.R;
import cg.com.jumax.utils.ImageLoader;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;
import java.util.Map;

/**
 * Each map is one picture; only its "mediaUrl" value is read.
 */
public class ForumReplyPictureAdapter extends b_2<Map<String,String>, c_2> {

    public ForumReplyPictureAdapter(List<Map<String,String>> data) {
        super(R.layout.item_forum_reply_picture, data);
    }


    @Override
    protected void a(c_2 helper, Map<String,String> map) {
        ImageView iv = helper.d(R.id.pic_main);
        ImageLoader.display(g, map.get("mediaUrl"), iv);
    }
}
