/*
 * Lists the goods matching a keyword, with sort tabs, a discount popup, a filter drawer and paging
 * in either a list or a two-column grid. Every query goes through GoodsFilterPresenter: a handler
 * resets pageOffset to 0, calls setFilter with keyword, sort, order, activity type and paging,
 * then calls loadGoods. The answer returns in showSearchResult, which keeps the paging state and
 * appends to the shared goodsItems. Both goods adapters wrap that same list, so switching layouts
 * keeps what is loaded.
 */
package cg.com.jumax.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.GuessLikeAdapter;
import cg.com.jumax.adapter.PriceRangeAdapter;
import cg.com.jumax.adapter.SearchDiscountsAdapter;
import cg.com.jumax.adapter.SearchResultAdapter;
import cg.com.jumax.adapter.SearchScreenAdapter;
import cg.com.jumax.bean.ScreenBean;
import cg.com.jumax.bean.ScreenLabelBean;
import cg.com.jumax.bean.SearchDiscountsBean;
import cg.com.jumax.bean.SearchGoodsBean;
import cg.com.jumax.presenter2.GoodsFilterPresenter;
import cg.com.jumax.view.SearchResultView;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.widgets.CommonPopup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives pages as a SearchResultView. Child clicks fold filter groups, item clicks open goods or
 * toggle price ranges, and load-more requests fetch the next page.
 */
public class SearchResultActivity extends BaseActivity implements SearchResultView,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The list adapter and the grid adapter below are both built on goodsItems, so each loaded
     * item appears in both.
     */
    private SearchResultAdapter goodsListAdapter;
    private GuessLikeAdapter goodsGridAdapter;
    private SearchScreenAdapter screenTagAdapter;
    private PriceRangeAdapter priceRangeAdapter;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Built anew each time the discount tab is pressed; the option listener dismisses the current
     * instance.
     */
    private CommonPopup discountPopup;
    @BindView(R.id.empty_view)
    ImageView emptyView;
    private SearchDiscountsAdapter discountAdapter;
    private List<SearchDiscountsBean> discounts;
    private EditText etMinimumPrice;
    private EditText etMaximumPrice;
    @BindView(R.id.recycler_view_screen_tag)
    RecyclerView recyclerViewScreenTag;
    @BindView(R.id.iv_discounts)
    ImageView ivDiscounts;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.recycler_view_search_result)
    RecyclerView recyclerViewSearchResult;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_change_list)
    ImageView ivChangeList;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.ll_discounts)
    LinearLayout llDiscounts;

    private SearchGoodsBean searchGoodsBean;
    private LinearLayoutManager listLayoutManager;
    private GridLayoutManager gridLayoutManager;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.tv_update_goods)
    TextView tvUpdateGoods;
    @BindView(R.id.ll_drawer_content)
    LinearLayout llDrawerContent;
    /**
     * 0 means the next price press sorts ascending and 1 means descending; each press flips it.
     */
    private int priceSortState = 0;
    /**
     * 0 is list and 1 is grid; showSearchResult uses it to choose which adapter to notify.
     */
    private int layoutMode = 0;
    private GoodsFilterPresenter filterPresenter;

    /**
     * Filled from the "keyWord" intent extra in initView and passed into every setFilter call.
     */
    private String keyWord = "";
    private List<ScreenLabelBean> priceRanges;

    /**
     * Highlights the first view and resets the other four to the normal text colour. The last four
     * parameter names do not tie to particular tabs, because callers pass the remaining tabs in
     * whatever order.
     */
    private void setTabSelected(TextView tv_selected, TextView tvSynthesize,
                                TextView tvSales, TextView tvPrice, TextView tvUpdateGoods) {
        tv_selected.setTextColor(ContextCompat.getColor(this, R.color.mainYellow));
        tvSynthesize.setTextColor(ContextCompat.getColor(this, R.color.text));
        tvSales.setTextColor(ContextCompat.getColor(this, R.color.text));
        tvPrice.setTextColor(ContextCompat.getColor(this, R.color.text));
        tvUpdateGoods.setTextColor(ContextCompat.getColor(this, R.color.text));
    }

    /**
     * Fills the popup's list with three fixed options. Option 0 sorts by discount, option 1
     * filters to the group-on activity and option 2 to the spell-order activity, the last two with
     * no sort field. Each option resets the offset to 0 and closes the popup, and loadGoods runs
     * after whichever branch matched.
     */
    private void initDiscountPopup(View view) {
        discounts = new ArrayList<>();
        new SearchDiscountsBean();

        SearchDiscountsBean bean_1 = new SearchDiscountsBean();
        bean_1.setName(getString(R.string.abatement));
        discounts.add(bean_1);

        SearchDiscountsBean bean_2 = new SearchDiscountsBean();
        bean_2.setName(getString(R.string.group_buying));
        discounts.add(bean_2);

        SearchDiscountsBean bean_3 = new SearchDiscountsBean();
        bean_3.setName(getString(R.string.share_the_bill));
        discounts.add(bean_3);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        discountAdapter = new SearchDiscountsAdapter(discounts);
        recyclerView.setAdapter(discountAdapter);
        discountAdapter.setSelectListener(new SearchDiscountsAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(View view, int position) {
                if (position == 0) {
                    showProgress((String) null);
                    // The offset goes back to 0 before setFilter, so the request starts at the
                    // first page and showSearchResult replaces the current goods.
                    pageOffset = 0;
                    filterPresenter.setFilter(keyWord, GoodsFilterPresenter.SORT_DISCOUNT,
                            GoodsFilterPresenter.ORDER_ASC, null, pageSize, pageOffset);
                    discountPopup.dismiss();
                } else if (position == 1) {
                    showProgress((String) null);
                    pageOffset = 0;
                    filterPresenter.setFilter(keyWord, null,
                            GoodsFilterPresenter.ORDER_ASC, GoodsFilterPresenter.ACTIVITY_GROUP_ON, pageSize, pageOffset);
                    discountPopup.dismiss();
                } else if (position == 2) {
                    showProgress((String) null);
                    pageOffset = 0;
                    filterPresenter.setFilter(keyWord, null,
                            GoodsFilterPresenter.ORDER_ASC, GoodsFilterPresenter.ACTIVITY_SPELL_ORDER, pageSize, pageOffset);
                    discountPopup.dismiss();
                }
                filterPresenter.loadGoods();
            }
        });
    }

    /**
     * The manager and adapter are swapped together; the goods survive because both adapters share
     * goodsItems, and each adapter has its own load-more listener.
     */
    private void showListLayout() {
        recyclerViewSearchResult.setLayoutManager(listLayoutManager);
        recyclerViewSearchResult.setAdapter(goodsListAdapter);
    }

    private void showGridLayout() {
        recyclerViewSearchResult.setLayoutManager(gridLayoutManager);
        recyclerViewSearchResult.setAdapter(goodsGridAdapter);
    }

    /**
     * screenList comes from its field initializer, which runs at construction, so it exists here
     * even though it is declared further down.
     */
    private void initScreenTags() {
        recyclerViewScreenTag.setLayoutManager(new LinearLayoutManager(this));
        screenTagAdapter = new SearchScreenAdapter(this, screenList);
        screenTagAdapter.setOnItemChildClickListener(this);
        recyclerViewScreenTag.setAdapter(screenTagAdapter);

        initPriceRange();
    }

    /**
     * Builds the filter drawer header with three fixed price ranges in a three-column grid and the
     * minimum and maximum price fields. Each tap toggles only its own range in onItemClick, so
     * several ranges can be selected at once.
     */
    private void initPriceRange() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_screen_head, null);

        RecyclerView recyclerPriceRange = (RecyclerView) view.findViewById(R.id.recycler_price_range);
        recyclerPriceRange.setLayoutManager(new GridLayoutManager(this, 3));
        priceRanges = new ArrayList<>();
        ScreenLabelBean bean_1 = new ScreenLabelBean();
        bean_1.setLabel("3188-5088");
        bean_1.setTip("29%选择");
        bean_1.setSelect(false);
        priceRanges.add(bean_1);

        ScreenLabelBean bean_2 = new ScreenLabelBean();
        bean_2.setLabel("5088-7299");
        bean_2.setTip("34%选择");
        bean_2.setSelect(false);
        priceRanges.add(bean_2);

        ScreenLabelBean bean_3 = new ScreenLabelBean();
        bean_3.setLabel("7299-1万");
        bean_3.setTip("22%选择");
        bean_3.setSelect(false);
        priceRanges.add(bean_3);

        priceRangeAdapter = new PriceRangeAdapter(this, priceRanges);
        recyclerPriceRange.setAdapter(priceRangeAdapter);
        priceRangeAdapter.setOnItemClickListener(this);

        // Added as a header of the filter group list, so the price section scrolls together with
        // the groups.
        screenTagAdapter.addHeaderView(view);

        etMinimumPrice = (EditText) view.findViewById(R.id.et_minimum_price);
        etMaximumPrice = (EditText) view.findViewById(R.id.et_maximum_price);
    }

    /**
     * Only the opened event does anything: focus is cleared from the drawer's view.
     */
    private void initDrawer() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) { }

            @Override
            public void onDrawerOpened(View view) {
                view.clearFocus();
            }

            @Override
            public void onDrawerClosed(View view) { }

            @Override
            public void onDrawerStateChanged(int i) { }
        });
    }

    /**
     * Inflates a fresh full-screen popup and shows it at llDiscounts with zero offset. Its list is
     * then filled by initDiscountPopup from the same content view.
     */
    private void showDiscountPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popwindow_discount, null);
        discountPopup = new CommonPopup.CommonPopupBuilder(this)
                .setView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setOutsideTouchable(false)
                .setBackgroundAlpha(0.7f)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create()
                .show(llDiscounts, 0, 0);

        initDiscountPopup(contentView);
    }

    /**
     * Clears the selection of each label in each filter group and redraws the list. priceRanges
     * and the two price fields are not touched here.
     */
    private void resetScreen() {
        for (int i = 0; i < screenList.size(); i++) {
            for (int j = 0; j < screenList.get(i).getLableList().size(); j++) {
                ((ScreenLabelBean) screenList.get(i).getLableList().get(j)).setSelect(false);
            }
        }
        screenTagAdapter.notifyDataSetChanged();
    }

    /**
     * pageOffset counts items already requested, not pages, and moves by pageSize after each
     * reply.
     */
    private int pageSize = 16;
    private int pageOffset = 0;
    private List<SearchGoodsBean.ItemsBean> goodsItems = new ArrayList<>();

    /**
     * After a first page of 16 items, pageOffset is 16, the list holds 16 and loading more stays
     * open. A next page of 5 items makes the offset 32 and the list 21, and because 5 < 16 the
     * adapter is told no more pages remain. An empty first page shows the empty image and ends
     * paging at once.
     */
    @Override
    public void showSearchResult(SearchGoodsBean searchGoodsBean) {
        hideProgress();
        this.searchGoodsBean = searchGoodsBean;
        // A first page (a new query starts at offset 0) replaces the goods shown.
        if (pageOffset == 0) goodsItems.clear();
        pageOffset += pageSize;

        List<SearchGoodsBean.ItemsBean> items = this.searchGoodsBean.getItems();
        // New items are appended to the shared list.
        goodsItems.addAll(items);

        // The empty image is shown when nothing at all is loaded and hidden otherwise.
        if (goodsItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Only the adapter now attached is notified; the other one sees the shared list's new
        // contents when setAdapter attaches it again.
        if (layoutMode == 0) {
            goodsListAdapter.notifyDataSetChanged();
            if (items.size() < pageSize) {
                goodsListAdapter.loadMoreEnd();
            } else {
                goodsListAdapter.loadMoreComplete();
            }
        } else if (layoutMode == 1) {
            goodsGridAdapter.notifyDataSetChanged();
            if (items.size() < pageSize) {
                goodsGridAdapter.loadMoreEnd();
            } else {
                goodsGridAdapter.loadMoreComplete();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        // The keyword extra set by the caller becomes the base of every query made on this screen.
        keyWord = getIntent().getStringExtra("keyWord");
        tvSearch.setText(keyWord);

        recyclerViewSearchResult.setHasFixedSize(true);

        listLayoutManager = new LinearLayoutManager(this);
        goodsListAdapter = new SearchResultAdapter(this, goodsItems);
        goodsListAdapter.setOnItemClickListener(this);
        // The adapter calls onLoadMoreRequested when this recycler view scrolls to the end of the
        // list.
        goodsListAdapter.setOnLoadMoreListener(this, recyclerViewSearchResult);

        gridLayoutManager = new GridLayoutManager(this, 2);
        goodsGridAdapter = new GuessLikeAdapter(this, goodsItems);
        goodsGridAdapter.setOnItemClickListener(this);
        goodsGridAdapter.setOnLoadMoreListener(this, recyclerViewSearchResult);
        showListLayout();

        initDrawer();
        initScreenTags();

        // Created last; initData and the click and popup handlers use it afterwards.
        filterPresenter = new GoodsFilterPresenter(this);
    }

    @Override
    protected void initData() {
        showProgress((String) null);

        // pageOffset is still 0 from its field initializer, so this first reply replaces the goods
        // rather than appending.
        filterPresenter.setFilter(keyWord, GoodsFilterPresenter.SORT_TOGETHER, GoodsFilterPresenter.ORDER_ASC, null, pageSize, pageOffset);
        filterPresenter.loadGoods();
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    /**
     * Asks for the next page of the last search: only its offset moves, so the sort and filter
     * stay, and showSearchResult appends the page.
     */
    @Override
    public void onLoadMoreRequested() {
        // pageOffset was advanced by the last showSearchResult, so after one full first page this
        // asks for items from offset 16.
        filterPresenter.setOffset(pageOffset);
        filterPresenter.loadGoods();
    }

    /**
     * Handles the top bar, the sort tabs, the layout switch, the discount popup and the filter
     * drawer buttons; each sort tab restarts from the first page.
     */
    @OnClick({R.id.iv_topbar_left, R.id.iv_change_list,
            R.id.tv_synthesize, R.id.tv_sales,
            R.id.ll_price, R.id.tv_update_goods,
            R.id.ll_discounts, R.id.ll_screen,
            R.id.btn_reset, R.id.btn_ensure, R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                resetScreen();
                break;

            // Closes the drawer and clears label selections; no new query is sent.
            case R.id.btn_ensure:
                drawerLayout.closeDrawers();
                resetScreen();
                break;

            case R.id.iv_topbar_left:
                finish();
                break;

            // Searching from the keyword bar just closes this screen, the same as the back arrow.
            case R.id.tv_search:
                finish();
                break;

            //列表模式
            case R.id.iv_change_list:
                // Toggles between list and grid; the icon set afterwards reflects the new mode.
                if (layoutMode == 0) {
                    showGridLayout();
                    layoutMode = 1;
                    ivChangeList.setImageResource(R.drawable.icon_liebiao_press_tab);
                } else {
                    showListLayout();
                    layoutMode = 0;
                    ivChangeList.setImageResource(R.drawable.icon_pingpu_press_tab);
                }
                break;

            //综合
            case R.id.tv_synthesize:
                showProgress((String) null);
                pageOffset = 0;
                filterPresenter.setFilter(keyWord, GoodsFilterPresenter.SORT_TOGETHER, GoodsFilterPresenter.ORDER_ASC, null, pageSize, pageOffset);
                filterPresenter.loadGoods();
                setTabSelected(tvSynthesize, tvSales, tvPrice, tvUpdateGoods, tvDiscounts);
                break;

            //销量
            case R.id.tv_sales:
                showProgress((String) null);
                pageOffset = 0;
                filterPresenter.setFilter(keyWord, GoodsFilterPresenter.SORT_SALES_VOLUME, GoodsFilterPresenter.ORDER_ASC, null, pageSize, pageOffset);
                filterPresenter.loadGoods();
                setTabSelected(tvSales, tvSynthesize, tvPrice, tvUpdateGoods, tvDiscounts);
                break;

            //价格
            case R.id.ll_price:
                showProgress((String) null);
                pageOffset = 0;
                setTabSelected(tvPrice, tvSynthesize, tvSales, tvUpdateGoods, tvDiscounts);
                // The tab is highlighted before the request. The first press sorts ascending and
                // sets the state to 1, and the second press sorts descending and sets it back to
                // 0.
                if (priceSortState == 0) {
                    priceSortState = 1;
                    filterPresenter.setFilter(keyWord, GoodsFilterPresenter.SORT_PRICE, GoodsFilterPresenter.ORDER_ASC, null, pageSize, pageOffset);
                    ivPrice.setImageResource(R.drawable.btn_up_tab_pre);
                } else if (priceSortState == 1) {
                    priceSortState = 0;
                    filterPresenter.setFilter(keyWord, GoodsFilterPresenter.SORT_PRICE, GoodsFilterPresenter.ORDER_DESC, null, pageSize, pageOffset);
                    ivPrice.setImageResource(R.drawable.btn_down_tab_pre);
                }
                filterPresenter.loadGoods();
                break;

            //上架时间
            case R.id.tv_update_goods:
                showProgress((String) null);
                pageOffset = 0;
                // Update time is sorted descending, so the newest goods come first.
                filterPresenter.setFilter(keyWord, GoodsFilterPresenter.SORT_UPDATE_TIME, GoodsFilterPresenter.ORDER_DESC, null, pageSize, pageOffset);
                filterPresenter.loadGoods();
                setTabSelected(tvUpdateGoods, tvSynthesize, tvSales, tvPrice, tvDiscounts);
                break;

            //优惠
            case R.id.ll_discounts:
                // Only opens the popup; a query is sent once an option is picked inside it.
                setTabSelected(tvDiscounts, tvSynthesize, tvSales, tvPrice, tvUpdateGoods);
                showDiscountPopup();
                break;

            //筛选
            case R.id.ll_screen:
                drawerLayout.openDrawer(llDrawerContent);
                break;
        }
    }

    /**
     * Shared by reference with screenTagAdapter, so folding and reset change its items in place
     * and then notify the adapter.
     */
    private List<ScreenBean> screenList = new ArrayList<>();

    /**
     * item子控件点击回调
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Only the ll_all child of a filter group reacts, flipping group i between folded and
        // unfolded.
        if (adapter instanceof SearchScreenAdapter) {
            switch (view.getId()) {

                case R.id.ll_all:
                    screenList.get(i).setFold(!screenList.get(i).isFold());
                    screenTagAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * item点击回调
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // List and grid taps both open the goods detail by id and name. A price range tap flips
        // only that range's selection.
        if (adapter instanceof SearchResultAdapter) {
            SearchGoodsBean.ItemsBean items = (SearchGoodsBean.ItemsBean) adapter.getItem(i);
            int goodsId = items.getGoodsId();
            String goodsName = items.getGoodsName();
            ActivityNavigator.getInstance().openGoodDetail(this, goodsName, goodsId);
        } else if (adapter instanceof PriceRangeAdapter) {
            priceRanges.get(i).setSelect(!priceRanges.get(i).isSelect());
            priceRangeAdapter.notifyDataSetChanged();
        } else if (adapter instanceof GuessLikeAdapter) {
            SearchGoodsBean.ItemsBean items = (SearchGoodsBean.ItemsBean) adapter.getItem(i);
            int goodsId = items.getGoodsId();
            String goodsName = items.getGoodsName();
            ActivityNavigator.getInstance().openGoodDetail(this, goodsName, goodsId);
        }
    }

}
