/*
 * Loads site messages through a ProfileUpdateApi model whose callback shows the returned items,
 * with errors only logged. Requests reuse one parameter map, so setMessageType must run before
 * loadMessages to filter by type.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.ProfileUpdateApi;
import cg.com.jumax.response.MessageResp;
import cg.com.jumax.view.MessageListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagePresenter extends BasePresenter<MessageListView> {

    /**
     * Shared across calls: put overwrites the previous type, so every later load repeats the last
     * type that was set.
     */
    Map params = new HashMap<>();
    /**
     * Passes getItems() through as it is; errors are only logged, and the view is not told.
     */
    private ResponseCallback callback = new ResponseCallback<MessageResp>() {
        @Override
        public void onSuccess(MessageResp data) {
            List<MessageResp.ItemsBean> messages = data.getItems();
            getView().showMessages(messages);
        }

        @Override
        public void onError(int status, String msg) {
            com.orhanobut.logger.Logger.e(msg, new Object[0]);
        }
    };

    ProfileUpdateApi model = new ProfileUpdateApi(callback);

    public MessagePresenter(MessageListView view) {
        super(view);
    }

    public void loadMessages() {
        model.updateProfile(params);
    }

    public void setMessageType(String type) {
        params.put("siteMessageType", type);
    }
}
