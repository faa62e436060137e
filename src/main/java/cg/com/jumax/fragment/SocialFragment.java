/*
 * Shows the user's interaction messages. initData creates a MessagePresenter for type
 * "INTERACTION" and starts the load, and the result arrives in showMessages. The adapter wraps the
 * inherited items list, so showMessages edits that list in place and then notifies the adapter.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.MessageSocialAdapter;
import cg.com.jumax.presenter2.MessagePresenter;
import cg.com.jumax.view.MessageListView;
import cg.com.jumax.response.MessageResp;

import java.util.List;

/**
 * 我的消息【互动】
 */
public class SocialFragment extends BaseListFragment implements MessageListView {
    MessagePresenter messagePresenter;
    @BindView(R.id.empty_img)
    ImageView emptyView;

    @Override
    public void showMessages(List<MessageResp.ItemsBean> messages) {
        // Clearing first makes each delivery replace the list rather than append; an empty
        // delivery hides the list and shows the empty image.
        items.clear();
        items.addAll(messages);
        adapter.notifyDataSetChanged();
        if (items.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        messagePresenter = new MessagePresenter(this);
        messagePresenter.setMessageType("INTERACTION");
        messagePresenter.loadMessages();
    }

    @Override
    protected void initAdapter() {
        adapter = new MessageSocialAdapter(items);
    }

    /**
     * No loading indicator is shown for this list.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
