/*
 * Shows logistics messages in the list provided by BaseListFragment. initData creates a
 * MessagePresenter for the "LOGISTICS" type and starts a load, and the presenter answers through
 * the MessageListView callback showMessages. initAdapter builds the adapter over the inherited
 * items list, so each result refills that list and notifies the adapter.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.LogisticMessageAdapter;
import cg.com.jumax.presenter2.MessagePresenter;
import cg.com.jumax.view.MessageListView;
import cg.com.jumax.response.MessageResp;

import java.util.List;

public class MessageLogisticFragment extends BaseListFragment implements MessageListView{

  MessagePresenter presenter;

  @BindView(R.id.empty_img)
  ImageView emptyView;

  @Override
  public void showMessages(List<MessageResp.ItemsBean> items) {
    // The list is cleared and refilled rather than reassigned, because the adapter was handed this
    // same items reference in initAdapter.
    this.items.clear();
    this.items.addAll(items);
    adapter.notifyDataSetChanged();

    // An empty result hides the list and shows the empty image in its place; any other size does
    // the opposite.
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
    presenter = new MessagePresenter(this);
    presenter.setMessageType("LOGISTICS");
    presenter.loadMessages();
  }

  @Override
  protected void initAdapter() {
    adapter = new LogisticMessageAdapter(items);
  }
}
