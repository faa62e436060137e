/*
 * Shows discount messages in the list from BaseListFragment. initData sets up a MessagePresenter
 * for the "DISCOUNTS" type and starts loading, and results come back through showMessages, which
 * refills the inherited items list and toggles between the list and an empty-state image.
 * initAdapter wraps that same list in a SaleMessageAdapter.
 */
package cg.com.jumax.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.SaleMessageAdapter;
import cg.com.jumax.presenter2.MessagePresenter;
import cg.com.jumax.view.MessageListView;
import cg.com.jumax.response.MessageResp;

import java.util.List;

public class MessageSaleFragment extends BaseListFragment implements MessageListView{

  MessagePresenter presenter;

  @BindView(R.id.empty_img)
  ImageView emptyView;

  @Override
  public void showMessages(List<MessageResp.ItemsBean> items) {
    // The list is refilled in place, not replaced, because the adapter built in initAdapter holds
    // this exact reference.
    this.items.clear();
    this.items.addAll(items);
    adapter.notifyDataSetChanged();

    // With no items the list is hidden and the empty image shown; otherwise the list is shown and
    // the image hidden.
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
    presenter.setMessageType("DISCOUNTS");
    presenter.loadMessages();
  }

  @Override
  protected void initAdapter() {
    adapter = new SaleMessageAdapter(items);
  }


}
