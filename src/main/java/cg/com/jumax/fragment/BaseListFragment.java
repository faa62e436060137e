/*
 * Base for fragments that show a single RecyclerView list. initViews first calls the subclass's
 * initAdapter, then attaches the adapter to the list with a vertical linear layout unless
 * createLayoutManager is overridden. initData refills items with ten null entries and refreshes
 * the adapter.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cg.com.jumax.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  List<T> items = new ArrayList<>();
  BaseQuickAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.layout_recycler_view;
  }

  @Override
  protected void initViews() {
    // initAdapter must assign the adapter field, because every following line uses it.
    initAdapter();
    recyclerView.setLayoutManager(createLayoutManager());
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemChildClickListener(this);
  }

  protected abstract void initAdapter();

  protected RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(getActivity());
  }

  @Override
  protected void initData() {
    // The refresh shows these entries only if the subclass built its adapter on this same items
    // list, and its item views must cope with null.
    items.clear();
    for (int i = 0; i < 10; i++) {
      items.add(null);
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Builds the layout_empty_list view with the given image, text and tip icon, then hands it to
   * the adapter as its empty view. A null listener leaves that view without a click handler.
   */
  public void showEmptyView(int emptyImgRes, String emptyText, int emptyTipIconRes,
      View.OnClickListener onClickListener) {

    View emptyView = View.inflate(getActivity(), R.layout.layout_empty_list, null);
    if (onClickListener != null) {
      emptyView.setOnClickListener(onClickListener);
    }
    ImageView ivEmptyImg = (ImageView) emptyView.findViewById(R.id.iv_empt_image);
    ImageView ivEmptyTipIcon = (ImageView) emptyView.findViewById(R.id.iv_empt_tip);
    TextView tvEmptyText = (TextView) emptyView.findViewById(R.id.tv_empt_text);
    ivEmptyImg.setImageResource(emptyImgRes);
    tvEmptyText.setText(emptyText);
    ivEmptyTipIcon.setImageResource(emptyTipIconRes);
    adapter.setEmptyView(emptyView);
  }

  public void showEmptyView(int emptyImgRes, String emptyText, int result) {
    showEmptyView(emptyImgRes, emptyText, result, null);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
  }
}
