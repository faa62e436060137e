/*
 * Shows one goods search screen in three modes taken from the launching intent: keyword search,
 * brand page and category page, with header views hidden or shown per mode. Every query goes
 * through the SearchPresenter: a handler calls setSearchParams with the sort, order, activity
 * filter and current pageOffset, then searchGoods, and results come back through the StoreView
 * callbacks. showStoreGoods clears goodsItems when pageOffset is 0, appends the page and advances
 * pageOffset, so any new sort or filter must zero pageOffset before calling setSearchParams. A
 * list adapter and a grid adapter share the one goodsItems list, and layoutMode decides which one
 * is attached and notified.
 */
package cg.com.jumax.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.GuessLikeAdapter;
import cg.com.jumax.adapter.PriceRangeAdapter;
import cg.com.jumax.adapter.ScreenTagAdapter;
import cg.com.jumax.adapter.SearchDiscountsAdapter;
import cg.com.jumax.adapter.SearchResultAdapter;
import cg.com.jumax.bean.ScreenLabelBean;
import cg.com.jumax.bean.ScreenTagBean;
import cg.com.jumax.bean.SearchDiscountsBean;
import cg.com.jumax.bean.SearchGoodsBean;
import cg.com.jumax.bean.StoreBean;
import cg.com.jumax.presenter2.SearchPresenter;
import cg.com.jumax.view.StoreView;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.CommonPopup;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 暂时同一页面显示3种类型页面：
 * 1.搜索,
 * 2.品牌,
 * 3.类目
 */
public class CategoryOrBrandActivity extends BaseActivity implements StoreView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Views filled by ButterKnife from the ids in the layout returned by getLayoutId, so they can
     * only be used once binding has run.
     */
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view_search_result)
    RecyclerView recyclerViewSearchResult;
    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    @BindView(R.id.iv_brand_logo)
    ImageView ivBrandLogo;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_status)
    TextView tvBrandStatus;
    @BindView(R.id.tv_good_count)
    TextView tvGoodCount;
    @BindView(R.id.tv_collect_count)
    TextView tvCollectCount;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_update_goods)
    TextView tvUpdateGoods;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.iv_discounts)
    ImageView ivDiscounts;
    @BindView(R.id.iv_change_list)
    ImageView ivChangeList;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.ll_head_divicer)
    LinearLayout llHeadDivicer;
    @BindView(R.id.rl_brand_laout)
    RelativeLayout rlBrandLaout;
    @BindView(R.id.ll_discounts)
    LinearLayout llDiscounts;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.recycler_view_screen_tag)
    RecyclerView recyclerViewScreenTag;
    @BindView(R.id.ll_drawer_content)
    LinearLayout llDrawerContent;

    private SearchPresenter presenter;
    /**
     * Used both as the request size and as the end-of-data test: a returned page with fewer than
     * 100 items marks load-more as finished.
     */
    private int pageSize = 100;
    /**
     * Offset of the next page to request. A value of 0 means the next result replaces the shown
     * items; after each result it grows by pageSize, so 0 becomes 100, then 200.
     */
    private int pageOffset = 0;
    /**
     * Mirrors the store's favorite state and decides whether a tap on tv_collect removes or adds
     * the favorite.
     */
    private boolean favorite;
    /**
     * Flips on every price tap, so the value before a tap picks that tap's order.
     */
    private int priceSortState = 0;//价格排序 1-升序 0-其他
    private int layoutMode = 0;    //布局显示类型 0-列表 1-网格
    private String keyWord = "";
    /**
     * Starts as the intent's category, is replaced by the drawer tag choice and is restored from
     * the intent on reset or when a tag is deselected.
     */
    private String categoryId;
    /**
     * Only the first element is used, both for the store header and for favorites.
     */
    private int[] brandIds;

    private ScreenTagAdapter screenTagAdapter;
    private PriceRangeAdapter screenLabelAdapter;
    private CommonPopup filterPopup;
    private SearchDiscountsAdapter discountAdapter;
    private List<SearchDiscountsBean> discountList;
    private List<ScreenLabelBean> screenLabelList;
    /**
     * Shared by reference with screenTagAdapter, so a changed selection flag appears after
     * notifyDataSetChanged.
     */
    private List<ScreenTagBean.GoodsCategoryListBean> screenTags = new ArrayList<>();
    /**
     * Shared by both goods adapters, so switching between list and grid keeps the pages already
     * loaded.
     */
    private List<SearchGoodsBean.ItemsBean> goodsItems = new ArrayList<>();
    private SearchResultAdapter goodsListAdapter;
    private GuessLikeAdapter goodsGridAdapter;

    private SearchGoodsBean searchGoods;
    private int resultCount = 0;
    private int pageType;//0 搜索 1品牌  2类目
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Position in screenTags of the single selected tag, or -1 when none is selected.
     */
    int selectedTagIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_brand;
    }

    /**
     * Reads the mode and search inputs from the intent, sets header visibility, builds both goods
     * adapters and attaches the list one.
     */
    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, and that null then replaces the
        // empty-string default.
        keyWord = getIntent().getStringExtra("keyWord");
        tvSearch.setText(keyWord);
        // A missing extra gives 0, the search mode. Values other than 0, 1 and 2 leave the header
        // as the layout defines it.
        pageType = getIntent().getIntExtra("pageType", 0);
        if (pageType == 0) {
            //搜索
            llHeadLayout.setVisibility(View.GONE);

        } else if (pageType == 1) {
            //品牌页面
            llHeadLayout.setVisibility(View.VISIBLE);
            llHeadDivicer.setVisibility(View.VISIBLE);
            rlBrandLaout.setVisibility(View.GONE);
            llScreen.setVisibility(View.GONE);
        } else if (pageType == 2) {
            //类目
            llHeadLayout.setVisibility(View.VISIBLE);
            llHeadDivicer.setVisibility(View.GONE);
            llScreen.setVisibility(View.VISIBLE);
        }
        // These two extras decide in initData whether the category icon or the brand store header
        // is loaded.
        categoryId = getIntent().getStringExtra("categoryId");
        brandIds = getIntent().getIntArrayExtra("brandIds");

        recyclerViewSearchResult.setHasFixedSize(true);
        //商品列表
        linearLayoutManager = new LinearLayoutManager(this);
        // Each adapter registers this activity for item clicks and for load-more on the same
        // RecyclerView.
        goodsListAdapter = new SearchResultAdapter(this, goodsItems);
        goodsListAdapter.setOnItemClickListener(this);
        goodsListAdapter.setOnLoadMoreListener(this, recyclerViewSearchResult);
        //商品网格布局
        gridLayoutManager = new GridLayoutManager(this, 2);
        goodsGridAdapter = new GuessLikeAdapter(this, goodsItems);
        goodsGridAdapter.setOnItemClickListener(this);
        goodsGridAdapter.setOnLoadMoreListener(this, recyclerViewSearchResult);

        presenter = new SearchPresenter(this);

        // Attaches the list adapter first, matching the initial layoutMode of 0.
        showListLayout();
        initDrawerListener();
        initScreenTags();
    }

    /**
     * Runs the first search sorted together in descending order at offset 0. When categoryId is
     * present only loadIcon runs even if brandIds is also set; otherwise a non-empty brandIds
     * loads the store of its first brand.
     */
    @Override
    protected void initData() {
        showProgress((String) null);
        presenter.setSearchParams(keyWord, categoryId, brandIds, SearchPresenter.SORT_TOGETHER, SearchPresenter.ORDER_DESC, null, pageSize, pageOffset);
        if (categoryId != null) {
            //表示为类目
            presenter.loadIcon(categoryId);
        } else if (brandIds != null && brandIds.length > 0) {
            //展示品牌店铺信息
            //暂时只支持一个品牌的店铺显示
            presenter.loadStore(brandIds[0]);
        }
        presenter.searchGoods();
        if (pageType == 2) {
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Asks for more results without resetting pageOffset, so showStoreGoods appends them after the
     * items already shown. Only the offset of the last search changes, so the next page keeps its
     * sort, order and filters.
     */
    @Override
    public void onLoadMoreRequested() {
        presenter.setOffset(pageOffset);
        presenter.searchGoods();
    }

    /**
     * Each sort tab zeroes pageOffset before setSearchParams, because that call hands the offset
     * to the presenter and showStoreGoods only clears the old items when the offset is 0.
     */
    @OnClick({R.id.tv_collect, R.id.tv_synthesize, R.id.tv_sales, R.id.tv_update_goods
            , R.id.iv_change_list, R.id.iv_topbar_left, R.id.ll_discounts, R.id.ll_screen, R.id.btn_reset, R.id.btn_ensure
            , R.id.ll_price})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_synthesize:
                showProgress((String) null);
                pageOffset = 0;
                presenter.setSearchParams(keyWord, categoryId, brandIds, SearchPresenter.SORT_TOGETHER, SearchPresenter.ORDER_ASC, null, pageSize, pageOffset);
                presenter.searchGoods();
                highlightSortTab(tvSynthesize, tvSales, tvPrice, tvUpdateGoods, tvDiscounts);
                break;
            case R.id.tv_sales:
                showProgress((String) null);
                pageOffset = 0;
                presenter.setSearchParams(keyWord, categoryId, brandIds, SearchPresenter.SORT_SALES_VOLUME, SearchPresenter.ORDER_ASC, null, pageSize, pageOffset);
                presenter.searchGoods();
                highlightSortTab(tvSales, tvSynthesize, tvPrice, tvUpdateGoods, tvDiscounts);
                break;
            case R.id.ll_price:
                showProgress((String) null);
                pageOffset = 0;
                highlightSortTab(tvPrice, tvSynthesize, tvSales, tvUpdateGoods, tvDiscounts);
                // Trace: with state 0 a tap asks for ascending price, shows the up icon and sets
                // state 1; the next tap asks for descending, shows the down icon and sets state 0
                // again.
                if (priceSortState == 0) {
                    priceSortState = 1;
                    presenter.setSearchParams(keyWord, categoryId, brandIds, SearchPresenter.SORT_PRICE, SearchPresenter.ORDER_ASC, null, pageSize, pageOffset);
                    ivPrice.setImageResource(R.drawable.btn_up_tab_pre);
                } else if (priceSortState == 1) {
                    priceSortState = 0;
                    presenter.setSearchParams(keyWord, categoryId, brandIds, SearchPresenter.SORT_PRICE, SearchPresenter.ORDER_DESC, null, pageSize, pageOffset);
                    ivPrice.setImageResource(R.drawable.btn_down_tab_pre);
                }
                presenter.searchGoods();
                break;
            case R.id.tv_update_goods:
                showProgress((String) null);
                pageOffset = 0;
                presenter.setSearchParams(keyWord, categoryId, brandIds, SearchPresenter.SORT_UPDATE_TIME, SearchPresenter.ORDER_DESC, null, pageSize, pageOffset);
                presenter.searchGoods();
                highlightSortTab(tvUpdateGoods, tvSynthesize, tvSales, tvPrice, tvDiscounts);
                break;
            // Only highlights the tab and opens the popup; the search runs when an option in the
            // popup is picked.
            case R.id.ll_discounts:
                highlightSortTab(tvDiscounts, tvSynthesize, tvSales, tvPrice, tvUpdateGoods);
                showDiscountsPopup();
                break;
            case R.id.ll_screen:
                drawerLayout.openDrawer(llDrawerContent);
                break;
            case R.id.iv_topbar_left:
                finish();
                break;
            // The button stays disabled until showStoreFollowCount answers, so a second tap cannot
            // send another request first.
            case R.id.tv_collect:
                if (favorite) {
                    presenter.removeFavorite(brandIds[0]);
                } else {
                    presenter.addFavorite(brandIds[0]);
                }
                tvCollect.setEnabled(false);
                break;

            case R.id.iv_change_list:
                // Only the attached adapter and layout manager change; goodsItems and pageOffset
                // stay, so the loaded items stay too.
                if (layoutMode == 0) {
                    //切换为网格布局
                    showGridLayout();
                    layoutMode = 1;
                    ivChangeList.setImageResource(R.drawable.icon_liebiao_press_tab);
                } else {
                    //切换为列表布局
                    showListLayout();
                    layoutMode = 0;
                    ivChangeList.setImageResource(R.drawable.icon_pingpu_press_tab);
                }
                break;
            // Closes the drawer and searches with whatever categoryId the tag selection left,
            // starting again at offset 0.
            case R.id.btn_ensure:
                showProgress((String) null);
                drawerLayout.closeDrawers();
                resetAndSearch();
                break;
            case R.id.btn_reset:
                // Clears the selected tag, if any, before restoring the intent's category, so the
                // drawer matches the search that follows at once.
                if (selectedTagIndex != -1) {
                    screenTags.get(selectedTagIndex).setSelected(false);
                    selectedTagIndex = -1;
                    screenTagAdapter.notifyDataSetChanged();
                }
                categoryId = getIntent().getStringExtra("categoryId");
                resetAndSearch();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the three fixed popup options and a new adapter over them each time the popup opens.
     * Position 0 sorts by discount with no activity filter, 1 adds the group-on activity and 2 the
     * spell-order activity, all ascending from offset 0.
     */
    private void initDiscountsList(View contentView) {
        discountList = new ArrayList<>();
        SearchDiscountsBean entity = new SearchDiscountsBean();
        SearchDiscountsBean searchDiscountsBean = new SearchDiscountsBean();
        searchDiscountsBean.setName(getString(R.string.abatement));
        discountList.add(searchDiscountsBean);

        searchDiscountsBean = new SearchDiscountsBean();
        searchDiscountsBean.setName(getString(R.string.group_buying));
        discountList.add(searchDiscountsBean);

        searchDiscountsBean = new SearchDiscountsBean();
        searchDiscountsBean.setName(getString(R.string.share_the_bill));
        discountList.add(searchDiscountsBean);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        discountAdapter = new SearchDiscountsAdapter(discountList);
        recyclerView.setAdapter(discountAdapter);
        discountAdapter.setSelectListener(new SearchDiscountsAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(View view, int pos) {
                // The popup is dismissed before the search starts, so the progress indicator shows
                // over the result list.
                filterPopup.dismissPopup();
                showProgress((String) null);
                if (pos == 0) {
                    //减免
                    pageOffset = 0;
                    presenter.setSearchParams(keyWord, categoryId, brandIds, SearchPresenter.SORT_DISCOUNT, SearchPresenter.ORDER_ASC, null, pageSize, pageOffset);
                } else if (pos == 1) {
                    //团购
                    pageOffset = 0;
                    presenter.setSearchParams(keyWord, categoryId, brandIds, SearchPresenter.SORT_DISCOUNT, SearchPresenter.ORDER_ASC, SearchPresenter.ACTIVITY_GROUP_ON, pageSize, pageOffset);
                } else if (pos == 2) {
                    //拼单
                    pageOffset = 0;
                    presenter.setSearchParams(keyWord, categoryId, brandIds, SearchPresenter.SORT_DISCOUNT, SearchPresenter.ORDER_ASC, SearchPresenter.ACTIVITY_SPELL_ORDER, pageSize, pageOffset);
                }
                presenter.searchGoods();
            }
        });
    }

    /**
     * Swaps in the linear manager and list adapter; both were built once in initView and are
     * reused on every toggle.
     */
    private void showListLayout() {
        recyclerViewSearchResult.setLayoutManager(linearLayoutManager);
        recyclerViewSearchResult.setAdapter(goodsListAdapter);
    }

    private void showGridLayout() {
        recyclerViewSearchResult.setLayoutManager(gridLayoutManager);
        recyclerViewSearchResult.setAdapter(goodsGridAdapter);
    }

    /**
     * Colors the chosen sort tab with the main yellow and resets the other four to the text color,
     * so exactly one of the five tabs stands out.
     */
    private void highlightSortTab(TextView selectedTabTv, TextView otherTabTv1, TextView otherTabTv2, TextView otherTabTv3, TextView otherTabTv4) {
        selectedTabTv.setTextColor(ContextCompat.getColor(this, R.color.mainYellow));
        otherTabTv1.setTextColor(ContextCompat.getColor(this, R.color.text));
        otherTabTv2.setTextColor(ContextCompat.getColor(this, R.color.text));
        otherTabTv3.setTextColor(ContextCompat.getColor(this, R.color.text));
        otherTabTv4.setTextColor(ContextCompat.getColor(this, R.color.text));
    }

    /**
     * Fills the brand header and starts two further loads for the store's brand id. The freight
     * rule type "PROJECT" shows the self-operated label, and any other or null value clears it.
     */
    @Override
    public void showStoreInfo(StoreBean storeBean) {
        presenter.loadFavoriteCount(storeBean.getBrandId());
        presenter.loadGoodsCount(storeBean.getBrandId());
        Glide.with(this).load(storeBean.getStoreImg()).into(ivHeadImage);
        Glide.with(this).load(storeBean.getStoreLogo()).into(ivBrandLogo);
        tvBrandName.setText(storeBean.getStoreName());

        String freightRuleType = storeBean.getFreightRuleType();
        if (freightRuleType != null && freightRuleType.equals("PROJECT")) {
            tvBrandStatus.setText("自营");
        } else {
            tvBrandStatus.setText("");
        }
        // Only the exact status "YES" counts as favorited; any other value shows the button as not
        // followed.
        favorite = storeBean.getFavoriteStatus().equals("YES");
        updateCollectButton(favorite);
    }


    /**
     * Result of every searchGoods call, whether first page, new sort or load-more. Trace: at
     * offset 0 a page of 100 items clears the list, fills 100 rows, sets the offset to 100 and
     * reports load-more complete; a following page of 40 is appended to 140 rows, sets the offset
     * to 200 and reports load-more ended.
     */
    @Override
    public void showStoreGoods(SearchGoodsBean storeGoodsList) {
        hideProgress();
        this.searchGoods = storeGoodsList;
        if (pageOffset == 0) {
            goodsItems.clear();
        }
        // The offset grows by pageSize, not by the number of items returned, and it grows before
        // the size check below.
        pageOffset += pageSize;
        List<SearchGoodsBean.ItemsBean> items = searchGoods.getItems();
        goodsItems.addAll(items);
        // Only the adapter of the current layout gets its load-more state updated; the other is
        // not notified until it is attached again.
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
    public void showStoreGoodsCount(int count) {
        tvGoodCount.setText("商品数量：" + count);
    }

    /**
     * Answer to an add or remove favorite request: 0 means now followed and 1 means no longer
     * followed. Any other value leaves the state alone and only enables the button again.
     */
    @Override
    public void showStoreFollowCount(int favoriteStatus) {
        if (favoriteStatus == 0) {
            //收藏成功
            favorite = true;
            updateCollectButton(favorite);
        } else if (favoriteStatus == 1) {
            //取消收藏
            favorite = false;
            updateCollectButton(favorite);
            tvCollect.setCompoundDrawablePadding(2);
        }
        tvCollect.setEnabled(true);
    }

    @Override
    public void showStoreSales(int count) {
        tvCollectCount.setText(count + "人关注");
    }

    @Override
    public void showStoreAction(String errorMsg) {
        ToastUtils.show(this, errorMsg);
    }

    @Override
    public void showStoreError(String msg) {
        Glide.with(this).load(msg).into(ivHeadImage);
    }

    /**
     * Selected state, text and eye icon all follow the given status, so the button reads "已关注"
     * with no icon when followed and "关注" with the eye when not.
     */
    private void updateCollectButton(boolean favoriteStatus) {
        if (favoriteStatus) {
            //已关注
            tvCollect.setSelected(true);
            tvCollect.setText("已关注");
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            //未关注
            tvCollect.setSelected(false);
            tvCollect.setText("关注");
            Drawable collectDraw = getResources().getDrawable(R.drawable.list_icon_attention_eye);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(collectDraw, null, null, null);
            tvCollect.setCompoundDrawablePadding(2);
        }
    }

    /**
     * Only the open event does anything: it clears focus in the drawer view each time the drawer
     * opens.
     */
    private void initDrawerListener() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {

            }

            @Override
            public void onDrawerOpened(View view) {
                view.clearFocus();
            }

            @Override
            public void onDrawerClosed(View view) {
            }

            @Override
            public void onDrawerStateChanged(int oldState) {

            }
        });
    }

    /**
     * Lays the drawer tags out in a grid of three columns; taps arrive as child clicks on tv_label
     * in onItemChildClick.
     */
    private void initScreenTags() {
        recyclerViewScreenTag.setLayoutManager(new GridLayoutManager(this, 3));
        screenTagAdapter = new ScreenTagAdapter(screenTags);
        screenTagAdapter.setOnItemChildClickListener(this);
        recyclerViewScreenTag.setAdapter(screenTagAdapter);
    }

    /**
     * Keeps at most one tag selected and only changes categoryId; the search waits for btn_ensure.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof ScreenTagAdapter) {
            switch (view.getId()) {
                case R.id.tv_label:
                    // Trace: with tag 2 selected, a tap on tag 5 clears tag 2 and selects tag 5,
                    // so selectedTagIndex becomes 5. A second tap on tag 5 deselects it and the
                    // index goes back to -1.
                    if (selectedTagIndex != -1 && selectedTagIndex != position) {
                        screenTags.get(selectedTagIndex).setSelected(false);
                    }
                    screenTags.get(position).setSelected(!screenTags.get(position).isSelected());
                    screenTagAdapter.notifyDataSetChanged();
                    //表示重置当前类目下的所有商品或强制搜索指定商品
                    int categoryId = screenTags.get(position).getCategoryId();
                    if (!screenTags.get(position).isSelected()) {
                        this.categoryId = getIntent().getStringExtra("categoryId");
                    } else if (categoryId == 0) {
                        this.categoryId = null;
                    } else {
                        this.categoryId = categoryId + "";
                    }
                    selectedTagIndex = screenTags.get(position).isSelected() ? position : -1;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a new popup for each tap, shows it anchored to llDiscounts and then fills its list,
     * so the selection listener always refers to the current popup.
     */
    private void showDiscountsPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_recycler_view, null);
        filterPopup = new CommonPopup.CommonPopupBuilder(this)
                .setView(contentView)
                .setWidthAndHeight(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.space_320))
                .setOutsideTouchable(false)
                .setBackgroundAlpha(0.7f)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create();
        filterPopup.show(llDiscounts, 0, 0);
        initDiscountsList(contentView);
    }

    /**
     * List and grid items both open the goods detail with the item's id and name; a price-range
     * tap flips that label's selected flag.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SearchResultAdapter) {
            SearchGoodsBean.ItemsBean entity = (SearchGoodsBean.ItemsBean) adapter.getItem(position);
            int goodsId = entity.getGoodsId();
            String goodsName = entity.getGoodsName();
            ActivityNavigator.getInstance().openGoodDetail(this, goodsName, goodsId);
        } else if (adapter instanceof PriceRangeAdapter) {
            screenLabelList.get(position).setSelect(!screenLabelList.get(position).isSelect());
            screenLabelAdapter.notifyDataSetChanged();
        } else if (adapter instanceof GuessLikeAdapter) {
            SearchGoodsBean.ItemsBean entity = (SearchGoodsBean.ItemsBean) adapter.getItem(position);
            int goodsId = entity.getGoodsId();
            String goodsName = entity.getGoodsName();
            ActivityNavigator.getInstance().openGoodDetail(this, goodsName, goodsId);
        } else if (adapter instanceof SearchDiscountsAdapter) {
        }
    }

    /**
     * Starts again at offset 0 with the together sort in ascending order, keeping the current
     * keyWord, categoryId and brandIds.
     */
    private void resetAndSearch() {
        pageOffset = 0;
        presenter.setSearchParams(keyWord, categoryId, brandIds, SearchPresenter.SORT_TOGETHER, SearchPresenter.ORDER_ASC, null, pageSize, pageOffset);
        presenter.searchGoods();
    }
}
