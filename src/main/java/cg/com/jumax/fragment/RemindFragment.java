/*
 * Shows reminder messages in the BaseListFragment list. initData creates a MessagePresenter set to
 * the "REMIND" type and starts a load, and the presenter calls showMessages with the results,
 * which refill the inherited items list and switch between the list and the empty image.
 * initAdapter builds a MessageRemindAdapter over that same list.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.MessageRemindAdapter;
import cg.com.jumax.presenter2.MessagePresenter;
import cg.com.jumax.view.MessageListView;
import cg.com.jumax.response.MessageResp;

import java.util.List;

public class RemindFragment extends BaseListFragment implements MessageListView {

    MessagePresenter presenter;

    @BindView(R.id.empty_img)
    ImageView emptyView;

    @Override
    public void showMessages(List<MessageResp.ItemsBean> items) {
        // Clearing and refilling keeps the same items reference that the adapter was constructed
        // with, so notifyDataSetChanged alone updates the rows.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();

        // Zero items shows the empty image and hides the list; one or more items does the
        // opposite.
        if(this.items.size()==0){
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initData() {
        // A new presenter is made on each initData call, and the type has to be set before
        // loadMessages so the request asks for reminders.
        presenter = new MessagePresenter(this);
        presenter.setMessageType("REMIND");
        presenter.loadMessages();
    }

    @Override
    protected void initAdapter() {
        adapter = new MessageRemindAdapter(items);
    }


}
