/*
 * Shows the user's reviews, either already written or still pending, chosen by an int argument
 * read in initViews. initData clears the list and asks the presenter for one status, and
 * showEvaluates puts the result into the adapter. Because onResume calls initData, the list is
 * fetched again every time the fragment returns to the foreground.
 */
package cg.com.jumax.fragment;

import android.view.View;

import cg.com.jumax.R;
import cg.com.jumax.adapter.EvaluateListAdapter;
import cg.com.jumax.bean.EvaluateListBean;
import cg.com.jumax.presenter2.EvaluatePresenter;
import cg.com.jumax.view.EvaluateView;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListFragment extends BaseListFragment implements EvaluateView, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    private int listType = 0;
    private EvaluatePresenter presenter;
    /**
     * Starts as the list handed to the adapter in initAdapter, then is replaced by each result in
     * showEvaluates.
     */
    private List<EvaluateListBean> items2 = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        listType = getArguments().getInt(ActivityNavigator.KEY_CONTENT_TYPE, 0);
        presenter = new EvaluatePresenter(this);
    }

    @Override
    public void showEvaluateError(String error) {
        // The presenter's error text is dropped; the user always sees the generic load-failure
        // string.
        ToastUtils.show(getContext(), getString(R.string.error_list_load_failed));
    }

    @Override
    public void showEvaluates(List<EvaluateListBean> datas) {
        items2 = datas;
        adapter.setNewData(items2);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void initData() {
        items2.clear();
        // Example: listType 1 requests EVALUATED, while 0 or any other value requests
        // WAIT_EVALUATE.
        String status = listType == 1 ? "EVALUATED" : "WAIT_EVALUATE";
        presenter.loadEvaluates(status);
    }

    @Override
    protected void initAdapter() {
        adapter = new EvaluateListAdapter(items2);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        // Reloads before the super call on every resume, so changes made on another screen appear
        // on return.
        initData();
        super.onResume();
    }
}
