/*
 * Shows a product's review content in a two-column grid, with five tab labels above it. initViews
 * builds the adapter over the items list and creates the presenter, which is given this fragment
 * as its ItemView. initData then passes the ReviewListBean argument to that presenter, so
 * initViews must run before initData. showItemList is the callback that replaces the list on
 * screen. Tapping any row opens the review detail screen, and tapping a tab moves the selected
 * state to it.
 */
package cg.com.jumax.fragment;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.EvaluateContentAdapter;
import cg.com.jumax.bean.GoodDetailBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.presenter2.ReviewItemsPresenter;
import cg.com.jumax.view.ItemView;
import cg.com.jumax.utils.ActivityNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodEvaluateFragment extends BaseFragment implements ItemView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all_evaluate)
    TextView tvEvaluateAll;
    @BindView(R.id.tv_good_evaluate)
    TextView tvEvaluateGood;
    @BindView(R.id.tv_middle_evaluate)
    TextView tvEvaluateMiddle;
    @BindView(R.id.tv_bad_evaluate)
    TextView tvEvaluateBad;
    @BindView(R.id.tv_show_photo)
    TextView tvShowPhoto;

    /**
     * Read by the span lookup using adapter positions, so it has to be the same list the adapter
     * is showing.
     */
    private List<ItemModel> items = new ArrayList<>();
    private ReviewItemsPresenter presenter;

    private int lastPosition;

    EvaluateContentAdapter adapter;
    /**
     * The tab currently marked as selected, or null before the first tap; kept so it can be
     * cleared when another tab is chosen.
     */
    private TextView selectedTab;

    @Override
    protected void initViews() {
        recyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        adapter = new EvaluateContentAdapter(getActivity(), items);
        // For example, items of types 1, 3, 3, 3 lay out as a full-width row, then two type-3
        // items side by side, then the third alone in the left column.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                lastPosition = position;

                // items of type 3 take one column, all others the full row
                return items.get(position).getItemType() == 3 ? 1 : 2;
            }
        });

        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        presenter = new ReviewItemsPresenter(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The same screen opens for every row; the position is not passed on.
        ActivityNavigator.getInstance().openEvaluateDetail((Activity) getActivity());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showItemList(List<ItemModel> items) {
        // Replaces the adapter's list, and the items field the span lookup reads.
        this.items = items;
        adapter.setNewData(items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_evaluate;
    }

    @Override
    protected void initData() {
        GoodDetailBean.ReviewListBean reviewListBean = (GoodDetailBean.ReviewListBean) getArguments().getSerializable("reviewListBean");
        presenter.showReviewItems(reviewListBean);
    }

    @OnClick({R.id.tv_all_evaluate, R.id.tv_good_evaluate, R.id.tv_middle_evaluate, R.id.tv_bad_evaluate,
            R.id.tv_show_photo})
    void setOnclick(View view) {
        // Every case does the same thing: it clears the previously selected tab if there is one,
        // then selects the tapped tab and remembers it. Among taps handled here, at most one tab
        // is selected at a time. Tapping the current tab again leaves it selected.
        switch (view.getId()) {
            case R.id.tv_all_evaluate:
                if (selectedTab != null)
                    selectedTab.setSelected(false);
                view.setSelected(true);
                selectedTab = (TextView) view;
                break;
            case R.id.tv_good_evaluate:
                if (selectedTab != null)
                    selectedTab.setSelected(false);
                view.setSelected(true);
                selectedTab = (TextView) view;
                break;
            case R.id.tv_middle_evaluate:
                if (selectedTab != null)
                    selectedTab.setSelected(false);
                view.setSelected(true);
                selectedTab = (TextView) view;
                break;
            case R.id.tv_bad_evaluate:
                if (selectedTab != null)
                    selectedTab.setSelected(false);
                view.setSelected(true);
                selectedTab = (TextView) view;
                break;
            case R.id.tv_show_photo:
                if (selectedTab != null)
                    selectedTab.setSelected(false);
                view.setSelected(true);
                selectedTab = (TextView) view;
                break;
        }

    }


}
