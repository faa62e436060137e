package cg.com.jumax.adapter;

import cg.com.jumax.R;
import cg.com.jumax.response.MessageResp;
import cg.com.jumax.utils.DateUtils;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

public class MessageRemindAdapter extends b_2<MessageResp.ItemsBean,c_2>{
    public MessageRemindAdapter(List<MessageResp.ItemsBean> data) {
        super(R.layout.item_message_remind, data);
    }

    @Override
    protected void a(c_2 helper, MessageResp.ItemsBean item) {
        item.getExtras();
        helper.a(R.id.tv_remind_title,item.getTitle());
        // Creation time uses the pattern yyyy-MM-dd HH:mm, which shows minutes but not seconds.
        helper.a(R.id.tv_create_time, DateUtils.formatTimestamp(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        helper.a(R.id.tv_remind_content,item.getMessage());
    }
}
