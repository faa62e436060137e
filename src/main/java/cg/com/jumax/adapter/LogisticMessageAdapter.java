package cg.com.jumax.adapter;

import cg.com.jumax.R;
import cg.com.jumax.response.MessageResp;
import cg.com.jumax.utils.DateUtils;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

/**
 * Every row shows the launcher icon as its logo, whatever the message is.
 */
public class LogisticMessageAdapter extends b_2<MessageResp.ItemsBean,c_2> {
    public LogisticMessageAdapter(List<MessageResp.ItemsBean> itemsBeanList) {
        super(R.layout.item_message_logistic,itemsBeanList);

    }

    @Override
    protected void a(c_2 helper, MessageResp.ItemsBean item) {
        // Time is shown to the minute.
        helper.a(R.id.tv_create_time, DateUtils.formatTimestamp(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.a(R.id.tv_title_text,item.getTitle());
        helper.a(R.id.tv_logistic_content,item.getMessage());
        helper.b(R.id.iv_logistic_logo, R.mipmap.ic_launcher);
    }
}
