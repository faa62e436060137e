/*
 * Binds each MessageResp item to item_message_sale with its creation time, title and message body,
 * and registers no click targets.
 */
package cg.com.jumax.adapter;

import cg.com.jumax.R;
import cg.com.jumax.response.MessageResp;
import cg.com.jumax.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SaleMessageAdapter extends BaseQuickAdapter<MessageResp.ItemsBean,BaseViewHolder> {
    public SaleMessageAdapter(List<MessageResp.ItemsBean> itemBeans) {
        super(R.layout.item_message_sale,itemBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageResp.ItemsBean item) {
        // Same 24-hour, to-the-minute pattern as the logistics message list.
        helper.setText(R.id.tv_date, DateUtils.formatTimestamp(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getMessage());
    }
}
