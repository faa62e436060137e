/*
 * Shows a product priced in points: a banner, price, name and stock, three tabbed pages and a grid
 * of suggested products, plus buttons that open a purchase dialog. initView must run before
 * initData, which reads the goodId extra and passes it to the presenter's removeItem; the
 * presenter is given this activity and reports back through the PreOrderListView callbacks.
 * showPreOrderListItems fills every section from a list of typed items and sets goodInfo, which
 * the buttons pass to the dialog. A dialog commit either calls preOrder, whose answer in
 * showPreOrderList opens the confirmation screen, or addToCart.
 */
package cg.com.jumax.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.SuggestAdapter;
import cg.com.jumax.bean.CommitGoodArgBean;
import cg.com.jumax.bean.DetailViewPageBean;
import cg.com.jumax.bean.GoodDetailBean;
import cg.com.jumax.bean.GoodInfoBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.presenter2.CartPresenter;
import cg.com.jumax.view.PreOrderListView;
import cg.com.jumax.dialog.BuyDialog;
import cg.com.jumax.fragment.GoodArgumentFragment;
import cg.com.jumax.fragment.GoodDetailFragment;
import cg.com.jumax.fragment.GoodEvaluateFragment;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.DisplayUtils;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.BannerView;
import cg.com.jumax.widgets.CustomViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

public class PointGoodDetailActivity extends BaseActivity implements PreOrderListView, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_weight_repertory)
    TextView tvWightRepertory;
    @BindView(R.id.nes_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.stb_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    /**
     * Shared with suggestAdapter; showPreOrderListItems appends to it.
     */
    List<SuggestBean> suggestList = new ArrayList<>();
    SuggestAdapter suggestAdapter;
    /**
     * Product on screen; null until showPreOrderListItems runs, and handed unchanged to each
     * BuyDialog.
     */
    GoodInfoBean goodInfo;
    /**
     * Latest purchase dialog; onPreOrderListDone dismisses it, so a dialog must have been shown
     * before that callback.
     */
    Dialog buyDialog;
    private CartPresenter presenter;
    private long goodId;

    /**
     * The view binding wires four ids to this method. Each button passes BuyDialog its own type
     * code: the option row 3, buy now 4, add to cart 5.
     */
    @OnClick
    void SetOnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goto_shopcart:
                ActivityNavigator.getInstance().openShopCart(this);
                // The detail screen closes once the cart screen is opened.
                finish();
                break;
            case R.id.rl_chose_argument:
                showBuyDialog(goodInfo, 3);
                break;
            case R.id.tv_add_shopcart_btn:
                showBuyDialog(goodInfo, 5);
                break;
            case R.id.tv_buy_now:
                showBuyDialog(goodInfo, 4);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_good_detail;
    }

    @Override
    protected void initView() {
        setTopBarWithLogo(R.mipmap.ic_back, "", R.mipmap.nav_share_pre);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        suggestAdapter = new SuggestAdapter(suggestList);
        recyclerView.setAdapter(suggestAdapter);
        presenter = new CartPresenter(this);
        suggestAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing extra yields 0.
        goodId = getIntent().getLongExtra("goodId", 0);
        presenter.removeItem(goodId);
    }

    @Override
    public void showLoading() {
        DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissLoading();
    }

    public void showBuyDialog(GoodInfoBean item, int type) {
        // A new dialog is built on each tap and replaces the reference, so onPreOrderListDone
        // dismisses only the newest one.
        buyDialog = new BuyDialog(this, item, new BuyDialog.CommitListener() {
            @Override
            public void onCommit(View v, CommitGoodArgBean param) {
                switch (v.getId()) {
                    case R.id.tv_buy_now_btn:
                        // A SKU id of 0 means no option was picked; a toast asks for one and
                        // nothing is sent to the presenter.
                        if (param.getGoodsSkuId() == 0) {
                            showPreOrderListAction("请选择颜色尺码");
                            return;
                        }
                        presenter.preOrder(param);
                        break;
                    case R.id.tv_add_shopcart_btn:
                        if (param.getGoodsSkuId() == 0) {
                            showPreOrderListAction("请选择颜色尺码");
                            return;
                        }
                        presenter.addToCart(param);
                        break;
                }
            }
        }, type);
        buyDialog.show();
    }

    @Override
    public void showPreOrderList(preOrderResponse bean) {
        ActivityNavigator.getInstance().openPointOrderConfirm(this, bean);
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int p) {
        int id = view.getId();
        if (id == R.id.ll_suggest_layout) {
            // p is the adapter position and indexes suggestList directly to pick the product to
            // open.
            int goodsId = suggestList.get(p).getGoodsId();
            ActivityNavigator.getInstance().openGoodDetail(this, "", goodsId);
        }
    }

    @Override
    public void onPreOrderListDone() {
        buyDialog.dismiss();
    }

    @Override
    public void showPreOrderListItems(List<ItemModel> list) {
        // Items are read by position, 0 banner data, 1 product info, 2 tab data, and the casts
        // depend on that order.
        List bannerData = (List) list.get(0).data;
        bannerView.setData(bannerData);
        goodInfo = (GoodInfoBean) list.get(1).data;
        String goodName = goodInfo.getGoodsName();
        DisplayUtils.dpToPx(this, 16.0F);
        // sellPrice is divided by 100 as a float: 1250 shows as 12.5 and 1200 as 12.0.
        String priceStr = "积分：" + goodInfo.getSellPrice() / 100.0F;
        tvPrice.setText(priceStr);
        tvIntroduce.setText(goodName);
        tvWightRepertory.setText("库存：" + goodInfo.getStock());

        DetailViewPageBean bean = (DetailViewPageBean) list.get(2).data;
        String detailUrl = bean.getDetaildata();
        Bundle b = new Bundle();
        b.putSerializable("viewPageBean", bean);
        bean.getGoodsId();
        GoodDetailBean.ReviewListBean reviewListBean = bean.getReviewListBean();
        Bundle b1 = new Bundle();
        b1.putSerializable("reviewListBean", reviewListBean);
        // The tab_good_detail array needs at least three entries, one per page added below.
        String[] pageTitle = getResources().getStringArray(R.array.tab_good_detail);
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        creator.add(pageTitle[0], GoodArgumentFragment.class, b);
        creator.add(pageTitle[1], GoodDetailFragment.class,
                new com.ogaclejapan.smarttablayout.utils.v4.Bundler().putString("detailUrl", detailUrl).get());
        creator.add(pageTitle[2], GoodEvaluateFragment.class, b1);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        tabLayout.setViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // SmartTabLayout builds its tabs from the pager's adapter, so only this call, made after
        // setAdapter, has one to build from; the call above runs while the pager has none.
        tabLayout.setViewPager(viewPager);
        // Every item of type 3 is a suggested product, added in list order; suggestList is not
        // cleared first, so each delivery appends to what is already shown.
        for (int i = 0; i < list.size(); i++) {
            //获取item布局类型并绑定数据
            if (list.get(i).getItemType() == 3) {
                SuggestBean data = (SuggestBean) list.get(i).data;
                suggestList.add(data);
            }
            suggestAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPreOrderListError(String error) {
        ToastUtils.show(this, error);
    }

    @Override
    public void showPreOrderListAction(String errormaeeag) {
        ToastUtils.show(this, errormaeeag);
    }

    @Override
    public void onMessageEvent(Message2 event) {
        super.onMessageEvent(event);
    }
}
