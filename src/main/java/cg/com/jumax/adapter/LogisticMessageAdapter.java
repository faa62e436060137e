/*
 * Binds each MessageResp item to item_message_logistic with its creation time, title and message,
 * and the same launcher icon on every row.
 */
package cg.com.jumax.adapter;

import cg.com.jumax.R;
import cg.com.jumax.response.MessageResp;
import cg.com.jumax.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogisticMessageAdapter extends BaseQuickAdapter<MessageResp.ItemsBean,BaseViewHolder> {
    public LogisticMessageAdapter(List<MessageResp.ItemsBean> itemsBeanList) {
        super(R.layout.item_message_logistic,itemsBeanList);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageResp.ItemsBean item) {
        // HH gives the hour on the 24-hour clock, and the time is cut at minutes.
        helper.setText(R.id.tv_create_time, DateUtils.formatTimestamp(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_title_text,item.getTitle());
        helper.setText(R.id.tv_logistic_content,item.getMessage());
        helper.setImageResource(R.id.iv_logistic_logo, R.mipmap.ic_launcher);
    }
}
