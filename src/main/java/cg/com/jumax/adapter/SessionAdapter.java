/*
 * Binds each Session to item_message: its content, its unread count on an OvalTextNum and its
 * time.
 */
package cg.com.jumax.adapter;

import cg.com.jumax.R;
import cg.com.jumax.utils.DateUtils;
import cg.com.jumax.widgets.OvalTextNum;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiyukf.unicorn.api.pop.Session;

import java.util.List;

public class SessionAdapter extends BaseQuickAdapter<Session, BaseViewHolder> {

    public SessionAdapter(List<Session> sessions) {
        super(R.layout.item_message, sessions);
    }

    @Override
    protected void convert(BaseViewHolder helper, Session session) {
        helper.setText(R.id.tv_message_content, session.getContent());
        OvalTextNum ovalTextNum = helper.getView(R.id.tv_message_count);
        // setNum receives the count as the session reports it, unchanged.
        ovalTextNum.setNum(session.getUnreadCount());
        // The pattern keeps only the year and month, so sessions from the same month show the same
        // time text.
        helper.setText(R.id.tv_time, DateUtils.formatTimestamp(session.getTime(), "yyyy年MM月"));
    }
}
