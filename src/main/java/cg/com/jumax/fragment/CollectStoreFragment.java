/*
 * Lists the user's favourite stores a page at a time, loading more as the list reaches its end.
 * pageIndex is the offset sent to CollectStorePresenter along with a page size of 20. Results
 * arrive in showCollectStores and failures in showCollectError, and together they keep the offset
 * in step with what has loaded. Row actions open the store's goods, pin a store to the top or
 * delete it, and the local list is updated right after the presenter call.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.CollectStoreAdapter;
import cg.com.jumax.presenter2.CollectStorePresenter;
import cg.com.jumax.view.CollectStoreView;
import cg.com.jumax.response.CollectStoreResp;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.DialogHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectStoreFragment extends BaseFragment implements CollectStoreView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    CollectStoreAdapter adapter;
    CollectStorePresenter presenter;
    List<CollectStoreResp.ItemsBean> itemList = new ArrayList<>();
    private int pageSize = 20;
    private int pageIndex = 0;
    /**
     * Set while a load-more request is out, so only its failure gives the offset back.
     */
    private boolean loadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initViews() {
        adapter = new CollectStoreAdapter(itemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Attaching the listener with the RecyclerView lets the adapter call onLoadMoreRequested
        // when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        presenter = new CollectStorePresenter(this);
        presenter.loadCollectStores(pageSize, pageIndex);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.layout_good_item:
                CollectStoreResp.ItemsBean data = itemList.get(position);
                int storeId = data.getStoreId();
                String title = data.getGoodsName();
                int[] storeIds = {storeId};
                // The store id is sent as a one-element array, with the row's goods name as the
                // title.
                ActivityNavigator.getInstance().openCategoryOrBrand(getActivity(), title, null,storeIds, 2);

                break;
            case R.id.tv_move_top:
                CollectStoreResp.ItemsBean topData = itemList.get(position);
                presenter.addCollectStore(topData.getUserFavoriteId());
                // The list is reordered right away, without waiting for the presenter's result.
                itemList.remove(position);
                itemList.add(0,topData);
                baseAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                long userFavoriteId  = itemList.get(position).getItemId();
                presenter.removeCollectStore(userFavoriteId);
                // The local row is removed right after the request is made, not when its result
                // comes back.
                itemList.remove(position);
                baseAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex is an offset and advances by one page
        pageIndex += pageSize;
        // Flagged before the request so that a failure can tell this load apart from a move or
        // delete.
        loadingMore = true;
        presenter.loadCollectStores(pageSize,pageIndex);
    }

    @Override
    public void showLoading() {

        DialogHelper.showLoading(getActivity());
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissLoading();
    }

    @Override
    public void showCollectStores(List<CollectStoreResp.ItemsBean> itemsBeen) {
        loadingMore = false;
        // A page shorter than pageSize means there is no more data; for example, 12 stores at
        // offset 20 ends loading, while a full 20 lets the next scroll ask for offset 40.
        if (itemsBeen.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Only the first page replaces the list; later pages are appended after it.
        if (pageIndex == 0) itemList.clear();
        itemList.addAll(itemsBeen);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCollectError(String error) {
        // Failed moves and deletes also land here; they leave the paging as it is.
        if (loadingMore) {
            loadingMore = false;
            // Gives back the step taken in onLoadMoreRequested, for example moving 40 back to 20,
            // so the next scroll retries the same page.
            pageIndex -= pageSize;
            adapter.loadMoreComplete();
        }
    }
}
