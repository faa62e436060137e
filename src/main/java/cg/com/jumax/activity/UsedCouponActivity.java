/*
 * Lists a coupon's goods under a row of tabs. Each tap recolours the tabs, and the price tab also
 * flips a sort arrow. The discount tab opens a drop-down popup, and the screen tab opens a side
 * drawer of filters. initView builds the goods list, the drawer listener and the filter list in
 * that order. The filter list's header is the only source of the two price inputs, so resetFilters
 * can only work after initView. Shared state lives in screenList, priceRangeList and
 * priceSortState. Every change to either list is followed by notifyDataSetChanged on the adapter
 * that draws it.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.CouponGoodsAdapter;
import cg.com.jumax.adapter.PriceRangeAdapter;
import cg.com.jumax.adapter.SearchDiscountsAdapter;
import cg.com.jumax.adapter.SearchResultAdapter;
import cg.com.jumax.adapter.SearchScreenAdapter;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.ScreenBean;
import cg.com.jumax.bean.ScreenLabelBean;
import cg.com.jumax.bean.SearchDiscountsBean;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.widgets.CommonPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing a coupon's goods, with sort tabs, a discount drop-down and a filter drawer. It
 * implements both BaseQuickAdapter listener types, served by onItemChildClick(...) and onItemClick(...).
 * Several adapters share these two callbacks, so each callback branches on the adapter's type.
 */
public class UsedCouponActivity extends BaseActivity implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    /**
     * Pressing the keyboard's search action only hides the soft keyboard; the listener is set in
     * initView.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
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
    @BindView(R.id.ll_discounts)
    LinearLayout llDiscounts;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.iv_discounts)
    ImageView ivDiscounts;
    @BindView(R.id.recycle_coupon_goods)
    RecyclerView recyclerCouponGoods;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_drawer_content)
    LinearLayout llDrawerContent;
    @BindView(R.id.recycler_screen_tag)
    RecyclerView recyclerViewScreenTag;

    /**
     * Rebuilt with four fixed entries by initDiscountMenu each time the discount popup opens.
     */
    private List<SearchDiscountsBean> discountList;
    /**
     * Replaced together with discountList on every popup opening, so it always matches the list it
     * was built on.
     */
    private SearchDiscountsAdapter discountAdapter;
    /**
     * Backed by the integers 0 to 4 made in initGoodsList.
     */
    private CouponGoodsAdapter goodsAdapter;
    /**
     * Found in the filter header view at the end of initScreenFilters and null before that, so
     * resetFilters depends on initView having run.
     */
    private EditText minPriceInput;
    private EditText maxPriceInput;


    /**
     * 0 显示向下的箭头
     * 1 显示向上的箭头
     */
    private int priceSortState = 0;

    /**
     * Its header view holds the price-range grid and the two price inputs.
     */
    private SearchScreenAdapter screenAdapter;
    /**
     * Shared between screenAdapter, which draws it, and onItemChildClick and resetFilters, which
     * change its entries in place, so the adapter must keep drawing this same list.
     */
    private List<ScreenBean> screenList;
    /**
     * Three ranges drawn by priceAdapter in a 3-column grid, so they sit in one row; onItemClick
     * and resetFilters change the entries in place.
     */
    private List<ScreenLabelBean> priceRangeList;
    /**
     * Reassigned to a new popup each time showDiscountPopup runs.
     */
    private CommonPopup discountPopup;
    private PriceRangeAdapter priceAdapter;
    private String searchKeyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_used_coupon;
    }

    /**
     * The order matters: initScreenFilters must run so that screenAdapter, priceAdapter and both
     * price inputs exist before btn_reset or btn_ensure can reach resetFilters.
     */
    @Override
    protected void initView() {
        initGoodsList();
        initDrawer();
        initScreenFilters();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    // Hiding is only requested while the input method is active; flag 0 asks for
                    // no special hide behaviour.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * All lists on this screen are built locally in initView, so nothing is loaded here.
     */
    @Override
    protected void initData() {

    }


    /**
     * One handler for all ten bound ids. A tap on et_search matches no case and reaches default,
     * so it does nothing here.
     */
    @Override
    @OnClick({R.id.et_search, R.id.iv_topbar_left, R.id.tv_synthesize, R.id.tv_sales, R.id.ll_price,
            R.id.tv_update_goods, R.id.ll_discounts, R.id.ll_screen, R.id.btn_reset, R.id.btn_ensure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_topbar_left:
                finish();
                break;

            case R.id.tv_synthesize:
                // Each tab case passes the tapped tab first and the other four after it, so
                // exactly one of the five ends up yellow.
                highlightTab(tvSynthesize, tvSales, tvPrice, tvUpdateGoods, tvDiscounts);
                break;
            case R.id.tv_sales:
                highlightTab(tvSales, tvSynthesize, tvPrice, tvUpdateGoods, tvDiscounts);
                break;
            case R.id.ll_price:
                highlightTab(tvPrice, tvSynthesize, tvSales, tvUpdateGoods, tvDiscounts);
                // priceSortState alternates on every price tap. Starting at 0, the first tap sets
                // 1 and shows the up arrow, and the second sets 0 and shows the down arrow. Any
                // other value would leave both the state and the arrow unchanged.
                if (priceSortState == 0) {
                    priceSortState = 1;
                    ivPrice.setImageResource(R.drawable.btn_up_tab_pre);
                } else if (priceSortState == 1) {
                    priceSortState = 0;
                    ivPrice.setImageResource(R.drawable.btn_down_tab_pre);
                }
                break;
            case R.id.tv_update_goods:
                highlightTab(tvUpdateGoods, tvSynthesize, tvSales, tvPrice, tvDiscounts);
                break;
            case R.id.ll_discounts:
                highlightTab(tvDiscounts, tvSynthesize, tvSales, tvPrice, tvUpdateGoods);
                // Every tap builds and shows a new popup under llDiscounts.
                showDiscountPopup();
                break;
            case R.id.ll_screen:
                // Opening triggers onDrawerOpened from initDrawer, which clears focus inside the
                // drawer.
                drawerLayout.openDrawer(llDrawerContent);
                break;
            case R.id.btn_reset:
                resetFilters();
                break;
            case R.id.btn_ensure:
                // Confirming calls drawerLayout.closeDrawers() and then resetFilters. The result is that
                // every selection and both price inputs are cleared, the same as btn_reset.
                drawerLayout.closeDrawers();
                resetFilters();
                break;
            default:
                break;
        }
    }

    /**
     * Paints currentTab mainYellow and the other four in the text colour. Callers must name all
     * five tabs once each, or one keeps its previous colour.
     */
    private void highlightTab(TextView currentTab, TextView tab1, TextView tab2, TextView tab3, TextView tab4) {
        currentTab.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.mainYellow));
        tab1.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.text));
        tab2.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.text));
        tab3.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.text));
        tab4.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.text));
    }

    /**
     * Fills the popup's recycler_view with four entries named from string resources: discounts,
     * abatement, group buying and share the bill, in that order. It is called after the popup is
     * already shown, on the view inside it. contentView must contain R.id.recycler_view, as
     * layout_recycler_view does.
     */
    private void initDiscountMenu(View contentView) {

        discountList = new ArrayList<>();
        SearchDiscountsBean discountsBean = new SearchDiscountsBean();
        discountsBean.setName(getString(R.string.discounts));
        discountList.add(discountsBean);

        SearchDiscountsBean abatementBean = new SearchDiscountsBean();
        abatementBean.setName(getString(R.string.abatement));
        discountList.add(abatementBean);

        SearchDiscountsBean groupBuyingBean = new SearchDiscountsBean();
        groupBuyingBean.setName(getString(R.string.group_buying));
        discountList.add(groupBuyingBean);

        SearchDiscountsBean shareBillBean = new SearchDiscountsBean();
        shareBillBean.setName(getString(R.string.share_the_bill));
        discountList.add(shareBillBean);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        discountAdapter = new SearchDiscountsAdapter(discountList);
        recyclerView.setAdapter(discountAdapter);


        discountAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Gives CouponGoodsAdapter the five integers 0 to 4 as its rows, in a vertical, non-reversed
     * LinearLayoutManager.
     */
    private void initGoodsList() {
        List<Integer> supermarketGoodsList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            supermarketGoodsList.add(i);
        }

        recyclerCouponGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that its own size does not depend on the adapter's contents, which
        // lets it skip relayout of itself when items change.
        recyclerCouponGoods.setHasFixedSize(true);
        goodsAdapter = new CouponGoodsAdapter(this, supermarketGoodsList);
        recyclerCouponGoods.setAdapter(goodsAdapter);
        // Goods taps reach onItemClick(...), which only branches on SearchResultAdapter and
        // PriceRangeAdapter.
        goodsAdapter.setOnItemClickListener(this);
    }

    /**
     * Builds the drawer content. There are four label groups (brand, size, kind, target group),
     * each unfolded with every label unselected. A header view holds a 3-column price-range grid
     * and the min/max inputs. Positions in screenList are the positions onItemChildClick(...) uses to index it.
     */
    private void initScreenFilters() {

        screenList = new ArrayList<>();

        ScreenBean brandScreen = new ScreenBean();
        brandScreen.setTitle("品牌");
        brandScreen.setFold(false);
        List<ScreenLabelBean> brandList = new ArrayList<>();
        ScreenLabelBean brandLabel1 = new ScreenLabelBean();
        brandLabel1.setLabel("耐克(NIKE)");
        brandLabel1.setSelect(false);
        brandList.add(brandLabel1);
        ScreenLabelBean brandLabel2 = new ScreenLabelBean();
        brandLabel2.setLabel("阿迪达斯");
        brandLabel2.setSelect(false);
        brandList.add(brandLabel2);
        ScreenLabelBean brandLabel3 = new ScreenLabelBean();
        brandLabel3.setLabel("回力");
        brandLabel3.setSelect(false);
        brandList.add(brandLabel3);
        brandScreen.setLableList(brandList);
        screenList.add(brandScreen);


        ScreenBean sizeScreen = new ScreenBean();
        sizeScreen.setTitle("尺码");
        sizeScreen.setFold(false);
        List<ScreenLabelBean> sizeList = new ArrayList<>();
        ScreenLabelBean sizeLabel1 = new ScreenLabelBean();
        sizeLabel1.setLabel("36");
        sizeLabel1.setSelect(false);
        sizeList.add(sizeLabel1);
        ScreenLabelBean sizeLabel2 = new ScreenLabelBean();
        sizeLabel2.setLabel("37");
        sizeLabel2.setSelect(false);
        sizeList.add(sizeLabel2);
        ScreenLabelBean sizeLabel3 = new ScreenLabelBean();
        sizeLabel3.setLabel("38");
        sizeLabel3.setSelect(false);
        sizeList.add(sizeLabel3);
        ScreenLabelBean sizeLabel4 = new ScreenLabelBean();
        sizeLabel4.setLabel("39");
        sizeLabel4.setSelect(false);
        sizeList.add(sizeLabel4);
        ScreenLabelBean sizeLabel5 = new ScreenLabelBean();
        sizeLabel5.setLabel("40");
        sizeLabel5.setSelect(false);
        sizeList.add(sizeLabel5);
        ScreenLabelBean sizeLabel6 = new ScreenLabelBean();
        sizeLabel6.setLabel("41");
        sizeLabel6.setSelect(false);
        sizeList.add(sizeLabel6);
        sizeScreen.setLableList(sizeList);
        screenList.add(sizeScreen);


        ScreenBean sortScreen = new ScreenBean();
        sortScreen.setTitle("种类");
        sortScreen.setFold(false);
        List<ScreenLabelBean> sortList = new ArrayList<>();
        ScreenLabelBean sortLabel1 = new ScreenLabelBean();
        sortLabel1.setLabel("板鞋");
        sortLabel1.setSelect(false);
        sortList.add(sortLabel1);
        ScreenLabelBean sortLabel2 = new ScreenLabelBean();
        sortLabel2.setLabel("休闲鞋");
        sortLabel2.setSelect(false);
        sortList.add(sortLabel2);
        ScreenLabelBean sortLabel3 = new ScreenLabelBean();
        sortLabel3.setLabel("运动鞋");
        sortLabel3.setSelect(false);
        sortList.add(sortLabel3);
        ScreenLabelBean sortLabel4 = new ScreenLabelBean();
        sortLabel4.setLabel("冲锋衣");
        sortLabel4.setSelect(false);
        sortList.add(sortLabel4);
        ScreenLabelBean sortLabel5 = new ScreenLabelBean();
        sortLabel5.setLabel("短袖");
        sortLabel5.setSelect(false);
        sortList.add(sortLabel5);
        sortScreen.setLableList(sortList);
        screenList.add(sortScreen);


        ScreenBean crowdScreen = new ScreenBean();
        crowdScreen.setTitle("适用人群");
        crowdScreen.setFold(false);
        List<ScreenLabelBean> crowdList = new ArrayList<>();
        ScreenLabelBean crowdLabel1 = new ScreenLabelBean();
        crowdLabel1.setLabel("男士");
        crowdLabel1.setSelect(false);
        crowdList.add(crowdLabel1);
        ScreenLabelBean crowdLabel2 = new ScreenLabelBean();
        crowdLabel2.setLabel("女士");
        crowdLabel2.setSelect(false);
        crowdList.add(crowdLabel2);
        ScreenLabelBean crowdLabel3 = new ScreenLabelBean();
        crowdLabel3.setLabel("儿童");
        crowdLabel3.setSelect(false);
        crowdList.add(crowdLabel3);
        ScreenLabelBean crowdLabel4 = new ScreenLabelBean();
        crowdLabel4.setLabel("老人");
        crowdLabel4.setSelect(false);
        crowdList.add(crowdLabel4);
        ScreenLabelBean crowdLabel5 = new ScreenLabelBean();
        crowdLabel5.setLabel("婴幼儿");
        crowdLabel5.setSelect(false);
        crowdList.add(crowdLabel5);
        crowdScreen.setLableList(crowdList);
        screenList.add(crowdScreen);


        recyclerViewScreenTag.setLayoutManager(new LinearLayoutManager(this));
        screenAdapter = new SearchScreenAdapter(this, screenList);
        // Callbacks from the filter list go to onItemChildClick(...), where ll_all toggles a
        // group's fold.
        screenAdapter.setOnItemChildClickListener(this);
        recyclerViewScreenTag.setAdapter(screenAdapter);

        // Inflated with a null parent, so the root layout params from layout_screen_head are not
        // applied until addHeaderView attaches it.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_screen_head, null);

        RecyclerView recyclerPriceRange = (RecyclerView) headView.findViewById(R.id.recycler_price_range);
        recyclerPriceRange.setLayoutManager(new GridLayoutManager(this, 3));

        priceRangeList = new ArrayList<>();
        // Each range has a label, a fixed tip text and a selected flag, all set here rather than
        // computed from any data.
        ScreenLabelBean price1 = new ScreenLabelBean();
        price1.setLabel("3188-5088");
        price1.setTip("29%选择");
        price1.setSelect(false);
        priceRangeList.add(price1);

        ScreenLabelBean price2 = new ScreenLabelBean();
        price2.setLabel("5088-7299");
        price2.setTip("34%选择");
        price2.setSelect(false);
        priceRangeList.add(price2);

        ScreenLabelBean price3 = new ScreenLabelBean();
        price3.setLabel("7299-1万");
        price3.setTip("22%选择");
        price3.setSelect(false);
        priceRangeList.add(price3);

        priceAdapter = new PriceRangeAdapter(this, priceRangeList);
        recyclerPriceRange.setAdapter(priceAdapter);
        // Price taps go to onItemClick(...), which toggles only the tapped range. Nothing clears the others,
        // so several ranges can be selected at once.
        priceAdapter.setOnItemClickListener(this);

        // The inputs are looked up from headView after it is handed to screenAdapter.addHeaderView. The fields
        // keep them reachable so resetFilters can clear them.
        screenAdapter.addHeaderView(headView);
        minPriceInput = (EditText) headView.findViewById(R.id.et_minimum_price);
        maxPriceInput = (EditText) headView.findViewById(R.id.et_maximum_price);
    }

    private void initDrawer() {
        // Only the onDrawerOpened(...) callback does anything. It clears focus held by any child of
        // the drawer view, such as the price inputs.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerView.clearFocus();
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    /**
     * Handles only SearchScreenAdapter child clicks on ll_all; other adapters and child ids fall
     * through with no effect. For example, tapping ll_all on the size group's row folds that
     * group, and a second tap unfolds it.
     */
    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SearchScreenAdapter) {
            switch (view.getId()) {
                case R.id.ll_all:
                    // Flips the fold flag of that one group and then calls screenAdapter.notifyDataSetChanged() for
                    // the whole list.
                    screenList.get(position).setFold(!(screenList.get(position).isFold()));
                    screenAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * SearchResultAdapter items must be ItemModel objects whose data is a SuggestBean, or the
     * casts throw ClassCastException. The goods name and id are passed to openGoodDetail.
     */
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SearchResultAdapter) {
            ItemModel item = (ItemModel) adapter.getItem(position);
            SuggestBean bean = (SuggestBean) item.data;
            int goodsId = bean.getGoodsId();
            String goodName = bean.getGoodsName();

            ActivityNavigator.getInstance().openGoodDetail(this, goodName, goodsId);
        } else if (adapter instanceof PriceRangeAdapter) {
            // Toggles only the tapped range. On a fresh grid, tapping position 2 selects the third
            // range alone, and tapping it again clears it.
            priceRangeList.get(position).setSelect(!(priceRangeList.get(position).isSelect()));
            priceAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Inflates a new layout_recycler_view and builds a popup that is full width and wraps its
     * content height. It uses background level 0.7, outside-touchable false and focusable true.
     * The popup is shown directly under llDiscounts with zero offsets. initDiscountMenu runs last
     * and fills the list that is already on screen.
     */
    private void showDiscountPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_recycler_view, null);
        discountPopup = new CommonPopup.CommonPopupBuilder(this)
                .setView(contentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .setBackgroundLevel(0.7f)
                .setFocusable(true)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create().showAsDropDown(llDiscounts, 0, 0);
        initDiscountMenu(contentView);
    }

    /**
     * Clears both price inputs, unselects every price range and every label in every group, then
     * notifies both adapters so the drawer redraws. Fold flags are left as they are, so collapsed
     * groups stay collapsed. A group with an empty label list is simply skipped by the inner loop.
     */
    private void resetFilters() {
        maxPriceInput.setText("");
        minPriceInput.setText("");
        for (ScreenLabelBean p : priceRangeList) {
            p.setSelect(false);
        }
        priceAdapter.notifyDataSetChanged();

        for (int i = 0; i < screenList.size(); i++) {
            for (int j = 0; j < screenList.get(i).getLableList().size(); j++) {
                screenList.get(i).getLableList().get(j).setSelect(false);
            }
        }
        screenAdapter.notifyDataSetChanged();

    }
}
