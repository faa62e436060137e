/*
 * Shows each message as a row with its title, creation time and body text.
 */
package cg.com.jumax.adapter;

import cg.com.jumax.R;
import cg.com.jumax.response.MessageResp;
import cg.com.jumax.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageRemindAdapter extends BaseQuickAdapter<MessageResp.ItemsBean,BaseViewHolder>{
    public MessageRemindAdapter(List<MessageResp.ItemsBean> data) {
        super(R.layout.item_message_remind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageResp.ItemsBean item) {
        item.getExtras();
        helper.setText(R.id.tv_remind_title,item.getTitle());
        // The timestamp is formatted to minute precision with the pattern yyyy-MM-dd HH:mm.
        helper.setText(R.id.tv_create_time, DateUtils.formatTimestamp(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_remind_content,item.getMessage());
    }
}
