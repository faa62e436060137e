/*
 * Shows the shopping cart as a two-column grid with pull-to-refresh, a select-all box and a footer
 * holding the totals and a checkout button. Row clicks, the select-all box and bus events that
 * carry a store index and a goods index are all passed to ShopCartPresenter. The presenter answers
 * through the PreOrderView callbacks, such as showPreOrderItems, showPreOrderCount and
 * setPreOrderChecked. Every onResume and every pull-down builds a new presenter, checks login and
 * reloads the cart, and the EventBus registration lasts from onResume until onPause. The top bar's
 * right text switches between the price footer and an edit footer used for deletion; it and the
 * right icon both need a logged-in user.
 */
package cg.com.jumax.fragment;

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

public class ShopCartFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PreOrderView, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.checkbox_selected_all)
    CheckBox checkBoxAll;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_login_tip)
    LinearLayout llLoginTip;

    @BindView(R.id.tv_shopcart_total)
    TextView tvShopcartTotal;
    @BindView(R.id.tv_shopcart_sum)
    TextView tvShopcartSum;
    @BindView(R.id.tv_shopcart_coupon)
    TextView tvShopcartCoupon;
    @BindView(R.id.tv_shop_account_btn)
    TextView tvShopAccountBtn;
    @BindView(R.id.window_bar)
    View windowBar;
    @BindView(R.id.ll_shopcart_editer)
    LinearLayout llShopcartEditer;
    @BindView(R.id.ll_shopcart_price)
    LinearLayout llShopcartPrice;

    /**
     * Replaced by a new instance on every initPresenter call, which first happens in onResume;
     * every click handler below calls it.
     */
    ShopCartPresenter presenter;

    /**
     * Only the first backing list given to the adapter; later loads arrive through setNewData in
     * showPreOrderItems.
     */
    List<ItemModel> items = new ArrayList<>();
    ShopCartAdapter adapter;
    /**
     * These are running totals that the presenter sets through showPreOrderCount. Messages
     * CART_QUANTITY_ADDED and _REDUCED adjust them locally. initPresenter resets both to 0.
     */
    private int totalPrice, sumPrice;
    /**
     * Set only in onRightTextClick, to the top bar's right text view; toggleEditMode dereferences
     * it, so it must have been clicked before any mode change.
     */
    private TextView editButton;


    /**
     * Takes the label the button shows now and flips it: "管理" shows the edit footer, hides the
     * price footer and checkout button and relabels to "完成"; "完成" reverses all of that; any other
     * string changes nothing.
     */
    private void toggleEditMode(String mode) {
        if (mode.equals("管理")) {
            llShopcartEditer.setVisibility(View.VISIBLE);
            llShopcartPrice.setVisibility(View.GONE);
            tvShopAccountBtn.setVisibility(View.GONE);
            editButton.setText("完成");
        } else if (mode.equals("完成")) {
            llShopcartEditer.setVisibility(View.GONE);
            llShopcartPrice.setVisibility(View.VISIBLE);
            tvShopAccountBtn.setVisibility(View.VISIBLE);
            editButton.setText("管理");
        }

    }

    /**
     * Builds a fresh presenter bound to this view, asks it to check login and load the cart, then
     * zeroes the local totals.
     */
    private void initPresenter() {
        presenter = new ShopCartPresenter(this);
        presenter.checkLogin();
        presenter.loadCart();
        sumPrice = 0;
        totalPrice = 0;
    }

    @Override
    protected void initViews() {

        windowBar.setVisibility(View.VISIBLE);

        setTopBar(0, null, getString(R.string.shopcart_title), 0, getString(R.string.shopcart_title_right), R.mipmap.icon_message);

        //设置item物体
        refreshLayout.setOnRefreshListener(this);
        // Two spans per row; the lookup below decides how many each item takes.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setHasFixedSize(true);
        adapter = new ShopCartAdapter(getActivity(), items);

        //设置item的横跨
        adapter.setSpanSizeLookup(new com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Items of type 3 take one span, so two sit side by side; every other type takes
                // both spans and fills the row.
                return adapter.getItem(position).getItemType() == 3 ? 1 : 2;
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);


        //全选法则全选
        checkBoxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so isChecked is the new state.
                // Both indexes are -1 here, whereas a store box passes its position and a line
                // event passes a store and a goods index.
                boolean isChecked = checkBoxAll.isChecked();
                presenter.updateTotals(-1, -1, isChecked);
            }
        });


    }


    @Override
    public void showPreOrderCount(int totalPrice, int sumPrice) {

        // Stored so that later quantity messages adjust from these values.
        this.totalPrice = totalPrice;
        this.sumPrice = sumPrice;

        tvShopcartTotal.setText("合计：¥" + StringUtils.formatAmount(totalPrice));
        tvShopcartSum.setText("总额：¥" + StringUtils.formatAmount(sumPrice));
        // The reduction is derived: with sumPrice 8000 and totalPrice 6500 this line shows
        // formatAmount(1500).
        tvShopcartCoupon.setText("立减：¥" + StringUtils.formatAmount(sumPrice - totalPrice));
    }

    @Override
    public void showPreOrder(preOrderResponse preOrderResponse) {
        // Opens the order confirmation screen with the pre-order response.
        ActivityNavigator.getInstance().openOrderConfirm(getActivity(), preOrderResponse);
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.checkbox_store://是否勾选商品
                // The store box has already toggled; its new state goes to the presenter with the
                // row position and -1 for goods.
                CheckBox checkBox = (CheckBox) view;
                boolean isChildChecked = checkBox.isChecked();
                presenter.updateTotals(position, -1, isChildChecked);
                break;
            case R.id.tv_clear_invalid://清空失效商品
                final CustomDialog dialog = new CustomDialog().buildCustom(getActivity()).setMessage("是否清空全部失效商品");
                // The presenter call runs only from the confirm button, which also dismisses the
                // dialog.
                dialog.setNeutralButton("清空", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.showCachedItems();
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_delete_invalid://删除失效商品
                presenter.loadItems(position, -1);
                break;
            case R.id.tv_collect_invalid://收藏失效商品
                presenter.addToFavorites(position, -1);
                break;
            case R.id.ll_layout_like:

                // Rows of this kind must carry a SuggestBean in data, or the cast throws
                // ClassCastException.
                ItemModel itemModel = (ItemModel) adapter.getItem(position);
                SuggestBean suggestBean = (SuggestBean) itemModel.data;
                int goodId = suggestBean.getGoodsId();
                String goodsName = suggestBean.getGoodsName();
                ActivityNavigator.getInstance().openGoodDetail(getActivity(), goodsName, goodId);

                break;

        }
    }

    @Override
    public void showPreOrderError(String error) {
        ToastUtils.show(getActivity(), error);
    }

    @Override
    public void showPreOrderItems(List<ItemModel> items) {
        // A new list starts with select-all cleared and the footer redrawn from the stored totals,
        // which are 0 after initPresenter unless showPreOrderCount has run since.
        checkBoxAll.setChecked(false);
        showPreOrderCount(totalPrice, sumPrice);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        adapter.setNewData(items);
    }

    @Override
    public void setPreOrderChecked(boolean isChecked) {
        checkBoxAll.setChecked(isChecked);
        // Redraws every row so its check box follows the selection the presenter changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 下拉刷新时重新初始化presenter
     */
    @Override
    public void onRefresh() {
        initPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int positionStart) {

    }

    @Override
    public void setPreOrderLoading(boolean isLoading) {
        // true hides the login tip and false shows it.
        llLoginTip.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRightIconClick(View view) {
        // Both top-bar actions need a logged-in user; otherwise a toast says so.
        if (!isLoggedIn()) {
            showPreOrderError("未登录");

        } else {
            ActivityNavigator.getInstance().openMessage(getActivity());
        }
    }

    @Override
    protected void onRightTextClick(View view) {
        if (!isLoggedIn()) {
            showPreOrderError("未登录");
        } else if (!presenter.isSelectable()) {
            showPreOrderError("没有任何商品");
        } else {
            editButton = (TextView) view;
            String mode = editButton.getText().toString();
            toggleEditMode(mode);
        }
    }

    public boolean isLoggedIn() {
        // Logged in means UserManager holds user details.
        return UserManager.getInstance().getUserDetail() != null;
    }

    @Override
    public void showLoading() {
        // The pull-down spinner doubles as the loading indicator; hideLoading stops it only if it
        // is spinning.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onClickEvent(Event event) {
        // Codes 301 to 304 each name one goods line by a store index and a goods index in arg1.
        // 301 carries a PositionBean with the store position and checked flag; 302 and 303 carry
        // the store index as an Integer payload.
        if (event.what == Event.CODE_301) {
            PositionBean positionBean = (PositionBean) event.payload;
            int goodsIndex = event.arg1;
            int claxitIndex = positionBean.grupPosition;
            boolean isChildChecked = positionBean.isChildChecked;
            presenter.updateTotals(claxitIndex, goodsIndex, isChildChecked);
        } else if (event.what == 302) {
            int claxitIndex = (int) event.payload;
            int goodsIndex = event.arg1;
            presenter.loadItems(claxitIndex, goodsIndex);
        } else if (event.what == 303) {
            int claxitIndex = (int) event.payload;
            int goodsIndex = event.arg1;
            presenter.addToFavorites(claxitIndex, goodsIndex);
        } else if (event.what == 304) {
            //选择更多优惠优惠
            final int claxitIndex = (int) event.payload;
            final int goodsIndex = event.arg1;
            // Lists the activities offered for this line; picking one closes the dialog and passes
            // store, goods and picked index to showItems. The locals are final so the anonymous
            // listener can capture them.
            final FixActivityDialog dialog = FixActivityDialog.newInstance(presenter.getActivities(claxitIndex, event.arg1));
            dialog.setListener(new FixActivityDialog.OnActivityClickListener() {
                @Override
                public void onActivityClick(int pos) {
                    dialog.dismiss();
                    presenter.showItems(claxitIndex, goodsIndex, pos);
                }
            });
            dialog.show(getActivity().getFragmentManager(), "FixActivityDialog");
        }

    }


    @Override
    public void onMessageEvent(Message2 message) {
        // One more and one less (CART_QUANTITY_ADDED / _REDUCED) of a selected line adjust the
        // totals by one item's sell and tag price instead of waiting for a reload; an unselected
        // line is not in the totals. For example, totalPrice 5000 with sellPrice 1200 becomes
        // 6200, and one less of the same item restores 5000.
        if (message.what == Message2.CART_QUANTITY_ADDED) {
            ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean generalItemsBean = (ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean) message.payload;
            // The presenter gets the cart id with the quantity carried in the payload, while the
            // totals below move by exactly one unit price, whatever that quantity is.
            presenter.updateQuantity(generalItemsBean.getShoppingCartId(), generalItemsBean.getQuantity());
            if (generalItemsBean.isCheck()) {
                totalPrice += generalItemsBean.getSellPrice();
                sumPrice += generalItemsBean.getTagPrice();
                showPreOrderCount(totalPrice, sumPrice);
            }
        } else if (message.what == Message2.CART_QUANTITY_REDUCED) {
            ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean generalItemsBean = (ShopCarResponse.NormalGoodsBean.StructureItemsBean.GeneralItemsBean) message.payload;
            presenter.updateQuantity(generalItemsBean.getShoppingCartId(), generalItemsBean.getQuantity());
            if (generalItemsBean.isCheck()) {
                totalPrice -= generalItemsBean.getSellPrice();
                sumPrice -= generalItemsBean.getTagPrice();
                showPreOrderCount(totalPrice, sumPrice);
            }
        } else if (message.what == Message2.CART_ITEMS) {
            List structureItems = (List) message.payload;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if a subscriber registers twice, so it registers only when not already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The cart is fetched again every time the fragment resumes.
        initPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused under another screen (the cart screen opened from a detail page posts the same
        // line events), the main screen's cart stops listening until it is back.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_login, R.id.tv_shop_account_btn, R.id.tv_shopcart_delete})
    void setViewOnClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                ActivityNavigator.getInstance().openLogin(getActivity());
                break;
            case R.id.tv_shop_account_btn:

                presenter.preOrder();

                break;
            case R.id.tv_shopcart_delete:

               // Deletion runs only after confirming; then the dialog closes and
               // toggleEditMode("完成") brings back the price footer with the label "管理".
               final CustomDialog dialog = new CustomDialog().buildCustom(getActivity()).setMessage("是否删除选中商品");
                dialog.setNeutralButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.loadRecommend();
                        dialog.dismiss();
                        toggleEditMode("完成");
                    }
                }).show();
                break;
        }
    }
}
