package cg.com.jumax.adapter;

import cg.com.jumax.R;
import cg.com.jumax.utils.DateUtils;
import cg.com.jumax.widgets.OvalTextNum;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;
import com.qiyukf.unicorn.api.pop.Session;

import java.util.List;

/**
 * One chat session per row, with content, unread count and time.
 */
public class SessionAdapter extends b_2<Session, c_2> {

    public SessionAdapter(List<Session> sessions) {
        super(R.layout.item_message, sessions);
    }

    @Override
    protected void a(c_2 helper, Session session) {
        helper.a(R.id.tv_message_content, session.getContent());
        OvalTextNum ovalTextNum = helper.d(R.id.tv_message_count);
        ovalTextNum.setNum(session.getUnreadCount());
        // Only year and month are kept, so every session in the same month shows the same time.
        helper.a(R.id.tv_time, DateUtils.formatTimestamp(session.getTime(), "yyyy年MM月"));
    }
}
