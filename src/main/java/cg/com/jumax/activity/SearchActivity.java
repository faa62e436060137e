/*
 * Shows a search screen that first offers tappable category and brand tags, then switches to a
 * list of suggested goods as the user types. Loading runs as a chain of SearchCategoryPresenter
 * replies, all arriving in showSearchFilters. initData asks for categories, and the type 2 reply
 * adds category tags and asks for brands. The type 3 reply adds brand tags, hides the progress and
 * shows the tag panel. Each non-blank edit sends the keyword to the presenter, and the type 1
 * reply fills the suggestion adapter. Tapping a tag or a suggestion, or pressing the keyboard
 * search action, hands off to ActivityNavigator.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.SearchAssociateAdapter;
import cg.com.jumax.bean.BrandListBean;
import cg.com.jumax.bean.CategoryListBean;
import cg.com.jumax.bean.SearchGoodsBean;
import cg.com.jumax.presenter2.SearchCategoryPresenter;
import cg.com.jumax.view.SearchFilterView;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.AppUtils;
import cg.com.jumax.widgets.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchActivity extends BaseActivity implements SearchFilterView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search_hot)
    LinearLayout llSearchHot;
    @BindView(R.id.flow_layout_category)
    FlowLayout flowLayoutCategory;
    @BindView(R.id.flow_layout_brand)
    FlowLayout flowLayoutBrand;
    @BindView(R.id.ll_search_associate)
    LinearLayout llSearchAssociate;
    @BindView(R.id.tv_title_associate)
    TextView tvTitleAssociate;
    @BindView(R.id.recycle_view_search_associate)
    RecyclerView recyclerView;
    /**
     * Created afresh in each searchAssociate call, so it stays null until the first non-blank
     * keyword has been typed; showSearchFilters type 1 writes into whichever instance is current.
     */
    private SearchAssociateAdapter associateAdapter;

    /**
     * Created in initView after the text watcher is installed; the watcher only touches it on an
     * edit, which comes later.
     */
    private SearchCategoryPresenter presenter;

    /**
     * Sends the keyword to the presenter, then rebuilds the layout manager and adapter on every
     * call. The adapter starts with null data, so the old suggestions disappear until the type 1
     * reply calls setNewData.
     */
    private void searchAssociate(String keyWord) {
        presenter.setKeyword(keyWord);
        presenter.search();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        associateAdapter = new SearchAssociateAdapter(this, null);
        recyclerView.setAdapter(associateAdapter);
        // Child clicks from suggestion rows go to onItemChildClick, which either opens a result
        // page or deletes the row.
        associateAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Inflates one TextView per entry and appends it to the matching flow layout. Tags are only
     * added, never removed, so every call grows the panels. A null or empty list is skipped;
     * showSearchFilters passes just one list per call.
     */
    private void showFlowTags(List<CategoryListBean> categorys, List<BrandListBean> brands) {

        if (categorys != null && categorys.size() > 0) {
            for (final CategoryListBean category : categorys) {
                final TextView tvTag = (TextView) LayoutInflater.from(this)
                        .inflate(R.layout.layout_flow_dialog, flowLayoutCategory, false);
                tvTag.setText(category.getName());
                flowLayoutCategory.addView(tvTag);

                // The final loop variable gives each listener its own category. A tap opens the
                // category page with the id as a string, no brand ids and mode 1.
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = category.getCategoryId();
                        String name = category.getName();
                        ActivityNavigator.getInstance().openCategoryOrBrand(SearchActivity.this, name, id + "", null, 1);
                    }
                });
            }
        }

        if (brands != null && brands.size() > 0) {
            for (final BrandListBean bean : brands) {
                final TextView tvTag = (TextView) LayoutInflater.from(this)
                        .inflate(R.layout.layout_flow_dialog, flowLayoutCategory, false);
                tvTag.setText(bean.getName());
                flowLayoutBrand.addView(tvTag);

                // Brand taps pass the id in a one-element array with a null category id and mode
                // 2; brand id 7 is sent as new int[]{7}.
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = bean.getBrandId();
                        String name = bean.getName();
                        ActivityNavigator.getInstance().openCategoryOrBrand(SearchActivity.this, name, null, new int[]{id}, 2);
                    }
                });
            }
        }
    }

    /**
     * Sets the suggestion title to the generic brand wording before any input. It then installs a
     * watcher that switches between the tag panel and the suggestion panel after every edit.
     */
    private void initSearchInput() {
        tvTitleAssociate.setText(String.format(getString(R.string.search_xx), getString(R.string.brand)));
        etSearch.addTextChangedListener(new TextWatcher() {

            // Holds the sequence last seen by onTextChanged, which Android calls before
            // afterTextChanged for the same edit, so it is set whenever it is read.
            private CharSequence text;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                text = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every space is removed, so " a b " searches for "ab" and input made only of
                // spaces counts as empty, which brings back the tag panel.
                String keyWord = text.toString().replace(" ", "");
                if (!TextUtils.isEmpty(keyWord)) {
                    tvTitleAssociate.setText(String.format(getString(R.string.search_xx), keyWord));
                    searchAssociate(keyWord);
                    ivDelete.setVisibility(View.VISIBLE);
                    llSearchHot.setVisibility(View.GONE);
                    llSearchAssociate.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    llSearchHot.setVisibility(View.VISIBLE);
                    llSearchAssociate.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * type 1 carries suggestions, 2 categories and 3 brands; any other value is ignored. The
     * progress shown in initData is hidden only when type 3 arrives.
     */
    @Override
    public void showSearchFilters(int type, List<SearchGoodsBean.ItemsBean> items, List<CategoryListBean> categorys, List<BrandListBean> brands) {
        switch (type) {
            case 1:
                associateAdapter.setNewData(items);
                break;

            case 2:
                showFlowTags(categorys, null);
                // Brands are requested only after categories arrive, so the two tag rows fill in
                // order and one progress indicator covers both loads.
                presenter.loadBrands();
                break;
            case 3:
                showFlowTags(null, brands);
                hideProgress();
                llSearchHot.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * i is the adapter position of the row whose child view was tapped.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        switch (view.getId()) {
            case R.id.layout_search_associate_item:
                SearchGoodsBean.ItemsBean bean = (SearchGoodsBean.ItemsBean) adapter.getItem(i);
                ActivityNavigator.getInstance().openSearchResult(this, bean.getGoodsName());
                break;

            case R.id.layout_delete:
                // The row is removed only from the adapter's local list; the presenter is not
                // told.
                associateAdapter.remove(i);
                associateAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * The watcher is installed before the presenter exists, which is harmless because no edit can
     * arrive while initView is running.
     */
    @Override
    protected void initView() {
        initSearchInput();

        presenter = new SearchCategoryPresenter(this);

        // The keyboard search action opens the result page with the raw text, spaces included,
        // unlike the space-stripped suggestion keyword. Returning false lets the default editor
        // handling run too.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String keyWord = etSearch.getText().toString();
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    ActivityNavigator.getInstance().openSearchResult(SearchActivity.this, keyWord);
                }
                return false;
            }
        });
    }

    /**
     * Starts the category, then brand chain described in showSearchFilters.
     */
    @Override
    protected void initData() {
        showProgress((String) null);
        presenter.loadCategories();
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    /**
     * Setting empty text already fires the watcher's empty branch; the visibility calls here put
     * the views into that same state directly.
     */
    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                etSearch.setText("");
                ivDelete.setVisibility(View.GONE);
                llSearchAssociate.setVisibility(View.GONE);
                llSearchHot.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Runs on every return to the foreground, so the keyboard opens again on the search field each
     * time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        etSearch.setFocusable(true);
        AppUtils.showKeyboard(etSearch, this);
    }
}
