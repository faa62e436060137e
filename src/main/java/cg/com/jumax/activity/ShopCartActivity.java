/*
 * Shopping cart screen showing cart lines, invalid items and suggestions in one two-column grid,
 * where the user selects, edits, deletes and checks out. Each resume registers with EventBus and
 * reloads through ShopCartPresenter, which answers through the PreOrderView callbacks that fill
 * the adapter, the select-all box and the price footer. Adapter child clicks and EventBus events
 * carry group and item positions to the presenter, with -1 passed where no position is given.
 * Quantity messages adjust the running totals locally, and the top-bar text toggles between "管理"
 * (edit) and "完成" (normal) modes.
 */
package cg.com.jumax.activity;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.ShopCartAdapter;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.PositionBean;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.dialog.FixActivityDialog;
import cg.com.jumax.event.Event;
import cg.com.jumax.event.Message2;
import cg.com.jumax.presenter2.ShopCartPresenter;
import cg.com.jumax.view.PreOrderView;
import cg.com.jumax.response.ShopCarResponse;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.CustomDialog;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShopCartActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, PreOrderView,
        com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.checkbox_all)
    CheckBox checkBoxAll;
    @BindView(R.id.ll_shopcart_editer)
    LinearLayout llShopcartEditer;
    @BindView(R.id.tv_shopcart_coupon)
    TextView tvShopcartCoupon;
    @BindView(R.id.tv_shopcart_sum)
    TextView tvShopcartSum;
    @BindView(R.id.tv_shopcart_total)
    TextView tvShopcartTotal;
    @BindView(R.id.ll_shopcart_price)
    LinearLayout llShopcartPrice;
    @BindView(R.id.tv_shop_account_btn)
    TextView tvShopAccountBtn;
    @BindView(R.id.window_bar)
    View windowBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Initial backing list handed to the adapter; later loads replace the rows through setNewData.
     */
    List<ItemModel> itemList = new ArrayList<>();
    ShopCartAdapter adapter;

    @BindView(R.id.ll_login_tip)
    LinearLayout llLoginTip;
    ShopCartPresenter presenter;

    /**
     * Null until the first right top-bar click stores the clicked view here; updateEditMode writes
     * its label.
     */
    private TextView tvManage;
    /**
     * Running totals in the units StringUtils.formatAmount takes. Every reload sets them to 0, and
     * quantity messages CART_QUANTITY_ADDED/_REDUCED adjust them.
     */
    private int totalPrice;
    private int totalTagPrice;


    /**
     * 设置购物车编辑状态
     */
    private void updateEditMode(String text) {
        // text is the label currently shown: "管理" opens edit mode (editor bar shown, prices and
        // checkout hidden, label becomes "完成"), "完成" reverses it, and any other text changes
        // nothing.
        if (text.equals("管理")) {
            llShopcartEditer.setVisibility(View.VISIBLE);
            llShopcartPrice.setVisibility(View.GONE);
            tvShopAccountBtn.setVisibility(View.GONE);
            tvManage.setText("完成");
        } else if (text.equals("完成")) {
            llShopcartEditer.setVisibility(View.GONE);
            llShopcartPrice.setVisibility(View.VISIBLE);
            tvShopAccountBtn.setVisibility(View.VISIBLE);
            tvManage.setText("管理");
        }
    }

    /**
     * Runs on every resume and pull-to-refresh; the totals are zeroed here so quantity messages
     * count from zero until the presenter reports new totals.
     */
    private void initPresenter() {
        presenter = new ShopCartPresenter(this);
        presenter.checkLogin();
        presenter. loadCart();
        totalTagPrice = 0;
        totalPrice=0;
    }

    @Override
    public void showPreOrderCount(int totalPrice, int totalTagPrice) {
        this.totalPrice=totalPrice;
        this.totalTagPrice=totalTagPrice;
        tvShopcartTotal.setText("合计：¥" + StringUtils.formatAmount(totalPrice));
        tvShopcartSum.setText("总额：¥" + StringUtils.formatAmount(totalTagPrice));
        tvShopcartCoupon.setText("立减：¥" + StringUtils.formatAmount((totalTagPrice - totalPrice)));
    }
    @Override
    public void showPreOrder(preOrderResponse data) {
        ActivityNavigator.getInstance().openOrderConfirm(this, data);
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_collect_invalid:
                presenter.addToFavorites(position, -1);
                break;
            case R.id.tv_delete_invalid:
                presenter.loadItems(position, -1);
                break;
            case R.id.tv_clear_invalid:
                // Clearing asks for confirmation first; the presenter call runs only from the
                // dialog's button, which also closes the dialog.
                final CustomDialog dialog = new CustomDialog()
                        .buildCustom(this).setMessage("是否清空全部失效商品");
                dialog.setNeutralButton("清空", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.showCachedItems();
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.ll_layout_like:
                // A like row's ItemModel carries a SuggestBean in data; any other payload at that
                // position fails the cast with ClassCastException.
                ItemModel model = (ItemModel) adapter.getItem(position);
                SuggestBean bean = (SuggestBean) model.data;
                int goodsId = bean.getGoodsId();
                String goodsName = bean.getGoodsName();
                ActivityNavigator.getInstance().openGoodDetail(this, goodsName, goodsId);
                break;
            case R.id.checkbox_store:
                // The checkbox state is read after the tap has toggled it, so it is the new
                // selection state.
                boolean isChildChecked = ((CheckBox) view).isChecked();
                presenter.updateTotals(position, -1, isChildChecked);
                break;
            default:
                break;
        }
    }

    @Override
    public void showPreOrderError(String message) {
        ToastUtils.showTip(this, message);
    }

    @Override
    public void showPreOrderItems(List<ItemModel> items) {
        // New rows reset select-all, redisplay the stored totals and stop the refresh spinner
        // before the adapter gets the data.
        checkBoxAll.setChecked(false);
        showPreOrderCount(totalPrice,totalTagPrice);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        adapter.setNewData(items);
    }

    @Override
    public void setPreOrderChecked(boolean isChecked) {
        checkBoxAll.setChecked(isChecked);
        // Redraws every row so per-row checkboxes follow the selection the presenter changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        initPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void initView() {
        setTopBarFull( R.mipmap.ic_back,
                null,
                getString(R.string.shopcart_title), 0,
                getString(R.string.shopcart_title_right), R.mipmap.icon_message);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        adapter = new ShopCartAdapter(this, itemList);
        adapter.setSpanSizeLookup(new com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Items of type 3 take one of the two columns, so they sit two per row; every
                // other type spans the full width.
                return adapter.getItem(position).getItemType() == 3 ? 1 : 2;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // A click listener rather than a checked-change listener, so only user taps call
        // updateTotals, not the setChecked calls in showPreOrderItems and setPreOrderChecked.
        checkBoxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = checkBoxAll.isChecked();
                presenter.updateTotals(-1, -1, isChecked);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onRightClick(View view) {
        // Both right top-bar actions need a user detail cached in UserManager.
        if (!isLoggedIn()) {
            showPreOrderError("未登录");
            return;
        }

        // Edit mode opens only when the presenter reports something selectable; the clicked view
        // is kept as tvManage for later label changes.
        if (!presenter.isSelectable()) {
            showPreOrderError("没有任何商品");
            return;
        }
        tvManage = (TextView) view;
        updateEditMode(tvManage.getText().toString());
    }

    @Override
    protected void onRightIconClick(View view) {
        if (!isLoggedIn()) {
            showPreOrderError("未登录");
            return;
        }
        ActivityNavigator.getInstance().openMessage(this);
    }


    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }


    /**
     * Login is judged by a cached user detail being present.
     */
    public boolean isLoggedIn() {
        return UserManager.getInstance().getUserDetail() != null;
    }

    @Override
    public void setPreOrderLoading(boolean isLoading) {
        // true hides the login tip and false shows it.
        llLoginTip.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClickEvent(Event object) {
        // Row events: CODE_301 changes selection, with a PositionBean for group and check state
        // and arg1 for the item; 302 and 303 carry an int position payload plus arg1 for loadItems
        // and addToFavorites; 304 opens an activity picker.
        int what = object.what;
        if (what == Event.CODE_301) {
            PositionBean bean = (PositionBean) object.payload;
            int itemPosition = object.arg1;
            int groupPosition = bean.grupPosition;
            boolean isChildChecked = bean.isChildChecked;
            presenter.updateTotals(groupPosition, itemPosition, isChildChecked);
        } else if (what == 302) {
            int position = (int) object.payload;
            presenter.loadItems(position, object.arg1);
        } else if (what == 303) {
            int position = (int) object.payload;
            presenter.addToFavorites(position, object.arg1);
        } else if (what == 304) {
            final int position = (int) object.payload;
            final int grupPosition = object.arg1;
            int groupPosition = object.arg1;
            // The dialog lists presenter.getActivities for the row; the chosen index goes to
            // showItems with both positions after the dialog closes, and the positions are final
            // because the listener captures them.
            final FixActivityDialog dialog = FixActivityDialog.newInstance(presenter.getActivities(position, groupPosition));
            dialog.setListener(new FixActivityDialog.OnActivityClickListener() {
                @Override
                public void onActivityClick(int index) {
                    dialog.dismiss();
                    presenter.showItems(position, grupPosition, index);
                }
            });
            dialog.show(getFragmentManager(), "FixActivityDialog");
        }
    }

    /**
     * 跟新商品的数量,供外部调用
     */
    @Override
    public void onMessageEvent(Message2 object) {
        int what = object.what;
        // One more (CART_QUANTITY_ADDED) of a selected line adds one unit's prices to the totals and
        // one less subtracts them, without waiting for a reload; an unselected line is not in them.
        // For example, sell 2500 and tag 3000 on one more raise the totals by 2500 and 3000.
        if (what == Message2.CART_QUANTITY_ADDED) {
            ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean bean =
                    (ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean) object.payload;
            presenter.updateQuantity(bean.getShoppingCartId(), bean.getQuantity());
            if (bean.isCheck()) {
                totalPrice += (bean.getSellPrice());
                totalTagPrice += (bean.getTagPrice());
                showPreOrderCount(totalPrice, totalTagPrice);
            }
        } else if (what == Message2.CART_QUANTITY_REDUCED) {
            ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean bean =
                    (ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean) object.payload;
            presenter.updateQuantity(bean.getShoppingCartId(), bean.getQuantity());
            if (bean.isCheck()) {
                totalPrice -= (bean.getSellPrice());
                totalTagPrice -= (bean.getTagPrice());
                showPreOrderCount(totalPrice, totalTagPrice);
            }
        } else if (what == Message2.CART_ITEMS) {
            List list = (List) object.payload;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; initPresenter then reloads the cart each time the screen returns.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused under a second cart screen (cart, detail, cart again), it stops listening to that
        // screen's line events until it is back.
        EventBus.getDefault().unregister(this);
    }

    @OnClick
    void setViewOnClick(View view) {
        // One handler for several views, dispatched by view id.
        switch (view.getId()) {
            case R.id.tv_shopcart_delete:
                // Deletion asks for confirmation; the dialog button calls presenter.loadRecommend,
                // closes the dialog and returns the screen to normal mode through
                // updateEditMode("完成").
                final CustomDialog dialog = new CustomDialog().buildCustom(this).setMessage("是否删除选中商品");
                dialog.setNeutralButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.loadRecommend();
                        dialog.dismiss();
                        updateEditMode("完成");
                    }
                }).show();
                break;
            case R.id.tv_shop_account_btn:
                // Checkout goes through presenter.preOrder; showPreOrder opens order confirmation
                // with the data it receives, and showPreOrderError shows a tip.
                presenter.preOrder();
                break;
            case R.id.tv_login:
                ActivityNavigator.getInstance().openLogin((Activity) this);
                break;

            default:
                break;
        }
    }
}
