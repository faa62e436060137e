package cg.com.jumax.adapter;

import cg.com.jumax.R;
import cg.com.jumax.response.MessageResp;
import cg.com.jumax.utils.DateUtils;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;

import java.util.List;

/**
 * Same item type as LogisticMessageAdapter, with its own layout and ids and no logo.
 */
public class SaleMessageAdapter extends b_2<MessageResp.ItemsBean,c_2> {
    public SaleMessageAdapter(List<MessageResp.ItemsBean> itemBeans) {
        super(R.layout.item_message_sale,itemBeans);
    }

    @Override
    protected void a(c_2 helper, MessageResp.ItemsBean item) {
        helper.a(R.id.tv_date, DateUtils.formatTimestamp(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.a(R.id.tv_title,item.getTitle());
        helper.a(R.id.tv_content,item.getMessage());
    }
}
