/*
 * Delivers the message items from MessageResp as a single list.
 */
package cg.com.jumax.view;

import cg.com.jumax.response.MessageResp;

import java.util.List;

public interface MessageListView extends BaseView {
    void showMessages(List<MessageResp.ItemsBean> msg);
}
