/*
 * Shows one product's detail page and turns taps on it into presenter calls. initData reads the
 * product id from the intent and starts loading through GoodDetailPresenter. The presenter answers
 * through the GoodDetailView callbacks, chiefly showDetailItems, which fills the page and stores
 * goodInfo for later taps. Collecting, size choice, cart, buy-now and try-on need a logged-in user
 * and otherwise open the login screen. The try-on dialog reports its steps as EventBus Message2
 * events that onMessageEvent turns into page changes and finally an appointment. Sharing goes
 * through ShareDialog to the ShareUtils Weixin and QQ helpers.
 */
package cg.com.jumax.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import cg.com.jumax.presenter2.GoodDetailPresenter;
import cg.com.jumax.view.GoodDetailView;
import cg.com.jumax.dialog.BuyDialog;
import cg.com.jumax.dialog.DialogFragmentOderTry;
import cg.com.jumax.event.Message2;
import cg.com.jumax.fragment.GoodArgumentFragment;
import cg.com.jumax.fragment.GoodDetailFragment;
import cg.com.jumax.fragment.GoodEvaluateFragment;
import cg.com.jumax.requestbean.TryCommitBean;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.share.QqShareListener;
import cg.com.jumax.share.ShareDialog;
import cg.com.jumax.share.ShareUtils;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.DisplayUtils;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;
import cg.com.jumax.widgets.BannerView;
import cg.com.jumax.widgets.CustomViewPager;
import cg.com.jumax.widgets.FlowLayout;

import com.bumptech.glide.Glide;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailActivity extends BaseActivity implements GoodDetailView, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Read from the intent in initData and defaults to 0 when the extra is absent; it feeds the
     * initial loads, collecting, and the share link.
     */
    private long goodId;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_tip)
    TextView tvPriceTag;
    @BindView(R.id.tv_ord_price)
    TextView tvOrdPrice;
    @BindView(R.id.tv_weight_repertory)
    TextView tvWightRepertory;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.stb_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_attend_num)
    TextView tvAttendNum;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_goods_from)
    TextView tvGoodFrom;
    @BindView(R.id.nes_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_make_try)
    TextView tvMakeTry;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    /**
     * Null until showDetailItems runs; the store, try-on and share actions check it and do nothing
     * before then.
     */
    GoodInfoBean goodInfo;
    /**
     * Created by a tv_make_try tap and reused by onMessageEvent, dismissTryDialog and
     * onDetailCollect, which rely on it being non-null.
     */
    DialogFragmentOderTry oderTryDialog;
    /**
     * Replaced with a new BuyDialog on each showGoodInfo call; onDetailAddCart dismisses whichever
     * one was created last.
     */
    Dialog buyDialog;
    /**
     * Handed to SuggestAdapter in initView, so items added here appear once the adapter is
     * notified.
     */
    List<SuggestBean> suggestList = new ArrayList<>();
    SuggestAdapter suggestAdapter;
    private boolean isCollected;
    private GoodDetailPresenter presenter;
    /**
     * Set by a CODE_102 event from the try-on dialog and copied into the appointment on event 116;
     * it stays 0 if no such event arrived.
     */
    private int skuId;

    /**
     * One handler for every clickable view wired by the view binding; ids without a case, such as
     * ll_promotion, fall through with no effect.
     */
    @OnClick
    void SetOnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_collect: {
                if(isLogin()) {
                    // The selected state is flipped right after the request, so the icon changes
                    // before any result comes back. Selected calls finishOrder, unselected calls
                    // moveToFavorite.
                    final boolean selected = tvCollect.isSelected();
                    if (selected) {
                        presenter.finishOrder(goodId);
                    } else {
                        presenter.moveToFavorite(goodId);
                    }
                    tvCollect.setSelected(!selected);
                }else {
                    ActivityNavigator.getInstance().openLogin(this);
                }
                break;
            }
            case R.id.rl_chose_argument: {
                if(isLogin()) {
                    // The three entries that open size choice differ only in the value passed to
                    // selectSize: -1 here, 1 for add-to-cart, 2 for buy-now.
                    presenter.selectSize(-1);
                } else {
                    ActivityNavigator.getInstance().openLogin(this);
                }
                break;
            }
            case R.id.tv_goto_store: {
                // Does nothing until goodInfo is loaded. The brand id is unboxed, so a null id
                // throws.
                if (goodInfo == null) {
                    break;
                }
                final String name = goodInfo.getStoreName();
                final int[] brandId = {goodInfo.getBrandId().intValue()};
                ActivityNavigator.getInstance().openCategoryOrBrand(this, name, null, brandId, 2);
                break;
            }
            case R.id.tv_make_try: {
                // The goodInfo check comes before the login check, so tapping before the page
                // loads does not send the user to the login screen.
                if (goodInfo == null) {
                    break;
                }
                if(isLogin()) {
                    List<GoodDetailBean.SkuListBean> skuList = goodInfo.getSkuList();
                    // The try-on dialog opens only for a product with at least one SKU; a null or
                    // empty list shows a toast instead.
                    if (skuList != null && skuList.size() > 0) {
                        oderTryDialog = DialogFragmentOderTry.newInstance(goodInfo);
                        oderTryDialog.show(getSupportFragmentManager(), "DialogsFragmentOderTry");
                    } else {
                        showDetailAction("\u6682\u65e0\u6b64\u5546\u54c1");
                    }
                }else {
                    ActivityNavigator.getInstance().openLogin(this);
                }
                break;
            }
            case R.id.tv_goto_shopcart: {
                ActivityNavigator.getInstance().openShopCart(this);
                break;
            }
            case R.id.tv_add_shopcart_btn: {
                if(isLogin()) {
                    presenter.selectSize(1);
                }else {
                    ActivityNavigator.getInstance().openLogin(this);
                }
                break;
            }
            case R.id.tv_buy_now: {
                if(isLogin()) {
                    presenter.selectSize(2);
                }else {
                    ActivityNavigator.getInstance().openLogin(this);
                }
                break;
            }
            case R.id.rl_server: {
                ActivityNavigator.getInstance().openCustomerService(this);
                break;
            }
            case R.id.iv_return_top:
                // scroll back to the top
                nestedScrollView.fullScroll(33);
                break;
        }
    }

    @Override
    public void showGoodInfo(final GoodInfoBean goodInfo, int buyType) {
        // Both commit buttons reject a commit whose goodsSkuId is 0 with the same toast. Otherwise
        // add-to-cart goes to addToCart and buy-now to preOrder.
        buyDialog = new BuyDialog(this, goodInfo, new BuyDialog.CommitListener() {
            @Override
            public void onCommit(View view, CommitGoodArgBean commitGoodArgs) {
                switch (view.getId()){

                    case R.id.tv_add_shopcart_btn:
                        if(commitGoodArgs.getGoodsSkuId() == 0){
                            showDetailAction("\u8bf7\u9009\u62e9\u989c\u8272\u5c3a\u7801");
                        }else {
                            presenter.addToCart(commitGoodArgs);
                        }
                        break;
                    case R.id.tv_buy_now_btn:
                        if(commitGoodArgs.getGoodsSkuId() == 0){
                            showDetailAction("\u8bf7\u9009\u62e9\u989c\u8272\u5c3a\u7801");
                        }else {
                            presenter.preOrder(commitGoodArgs);
                        }
                        break;
                }
            }
        }, buyType);

        buyDialog.show();
    }

    @Override
    public void showDetailPreOrder(preOrderResponse bean) {
        ActivityNavigator.getInstance().openOrderConfirm(this, bean);
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // position indexes suggestList directly, which holds because the suggestion adapter gets
        // no header view here.
        if(view.getId() == R.id.ll_suggest_layout){
            int goodsId = suggestList.get(position).getGoodsId();
            ActivityNavigator.getInstance().openGoodDetail(this, "", goodsId);
        }
    }

    @Override
    public void showDetailError(String err) {
        ToastUtils.show(this, err);
    }

    @Override
    public void showDetailItems(List<ItemModel> items) {
        final List banners = (List) items.get(0).data;
        bannerView.setData(banners);

        goodInfo = (GoodInfoBean) items.get(1).data;
        // An experience value of "NO" disables the try-on button and greys it; a null value throws
        // here.
        if(goodInfo.getExperience().equals("NO")){
            tvMakeTry.setEnabled(false);
            tvMakeTry.setTextColor(Color.parseColor("#999999"));
        }
        tvStoreName.setText(goodInfo.getStoreName());
        Glide.with(this).load(goodInfo.getStoreLogo()).into(ivStoreLogo);
        int height = DisplayUtils.dpToPx(this, 16f);
        float sellPrice = goodInfo.getSellPrice();
        float tagPrice = goodInfo.getTagPrice();
        // Prices are in hundredths, as the later division by 100 shows. For example, sell 6800 and
        // tag 8500 give 0.8 * 10 = 8.0, which is formatted as "8.0". A tag price of 0 gives
        // Infinity or NaN in float arithmetic rather than an exception.
        float rate = sellPrice / tagPrice * 10;
        final String disCount = StringUtils.formatWithPattern(rate, "#0.0");
        tvPriceTag.setText("\u540a\u724c\u4ef7" + disCount + "\u6298");
        // With sell 6800 the string is "¥68.0" and index is 3, so the span range 1..3 covers the
        // integer digits "68" between the sign and the point, sized at 16dp.
        String ssp = "\u00a5" + sellPrice / 100f;
        String stp = String.valueOf(tagPrice / 100f);
        int index = ssp.indexOf(".");
        final Spannable priceSpan = StringUtils.withAbsoluteSize(ssp,  height, 1, index);
        // A stock of 0 replaces the price with fixed text; the struck-through tag price is shown
        // either way.
        if(goodInfo.getStock() != 0){
            tvPrice.setText(priceSpan);
        }else {
            tvPrice.setText("\u8865\u8d27\u4e2d");
        }
        tvOrdPrice.setText("\u00a5" + stp);

        tvIntroduce.setText(goodInfo.getGoodsName());
        tvGoodFrom.setText("\u53d1\u8d27\u5730\uff1a" + goodInfo.getPartionName());
        tvWightRepertory.setText("\u5e93\u5b58\uff1a" + goodInfo.getStock());
        tvOrdPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 中划线
        List<String> tagList = goodInfo.getActivityList();
        if(tagList != null && tagList.size() > 0){
            for(int i = 0; i < tagList.size(); i++){
                // Each activity tag gets its own inflated layout_flow TextView. It is inflated
                // with the flow layout as parent but not attached, so addView places it.
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_flow, flowLayout, false);
                textView.setText(tagList.get(i));
                flowLayout.addView(textView);
            }
        }

        DetailViewPageBean detailViewPageBean = (DetailViewPageBean) items.get(2).data;
        String detailData = detailViewPageBean.getDetaildata();
        Bundle data1 = new Bundle();
        data1.putSerializable("viewPageBean", detailViewPageBean);
        detailViewPageBean.getGoodsId();
        GoodDetailBean.ReviewListBean reviewListBean = detailViewPageBean.getReviewListBean();
        Bundle data2 = new Bundle();
        data2.putSerializable("reviewListBean", reviewListBean);

        // The tab_good_detail array must hold at least three titles, one for each page added
        // below.
        final String[] arrays = getResources().getStringArray(R.array.tab_good_detail);
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // The three pages get their data as arguments: the serialized DetailViewPageBean, the
        // detail URL string, and the serialized review list.
        creator.add(arrays[0], GoodArgumentFragment.class, data1);
        creator.add(arrays[1], GoodDetailFragment.class, new com.ogaclejapan.smarttablayout.utils.v4.Bundler().putString("detailUrl", detailData).get());
        creator.add(arrays[2], GoodEvaluateFragment.class, data2);

        FragmentPagerItemAdapter adapter1 = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        tabLayout.setViewPager(viewPager);

        viewPager.setAdapter(adapter1);

        // The tab strip is attached again after the adapter is set, so its tabs come from the
        // three pages just added.
        tabLayout.setViewPager(viewPager);


        // Suggestions are collected from every item whose type is 3, wherever it sits in the list.
        // The adapter is notified inside the loop, once per item.
        for(int i = 0; i < items.size(); i++){
            // suggested goods
            if(items.get(i).getItemType() == 3){
                SuggestBean bean = (SuggestBean) items.get(i).data;
                suggestList.add(bean);
            }
            suggestAdapter.notifyDataSetChanged();
        }

        // The collect icon starts from the presenter's hasSku answer. The two counts are then
        // requested by brand id, and they come back through showDetailCount and showDetailStock.
        isCollected = presenter.hasSku();
        tvCollect.setSelected(isCollected);
        presenter.loadFavoriteCount(goodInfo.getBrandId());
        presenter.loadGoodsCount(goodInfo.getBrandId());
    }

    @Override
    public void showDetailCount(int count) {
        tvGoodNum.setText("\u5546\u54c1\u6570\u91cf" + count);
    }

    @Override
    public void showDetailStock(int stock) {
        tvAttendNum.setText("\u5173\u6ce8\u4eba\u6570" + stock);
    }

    @Override
    protected void onRightIconClick(View view) {
        // Sharing does nothing until goodInfo is loaded. The share link is built by formatting
        // goodId into SHARE_URL.
        if (goodInfo == null) {
            return;
        }
        final String goodsName = goodInfo.getGoodsName();
        final String description = goodInfo.getDescription();
        final String mediaUrl = goodInfo.getMediaUrl();
        // SHARE_URL is used as a format pattern with goodId as its only argument.
        final String shareUrl = String.format(ShareUtils.SHARE_URL, goodId);
        new ShareDialog(this, new ShareDialog.OnShareClickListener() {

            @Override
            public void onShareClick(View v, int type) {
                // Types 0 and 1 both share to Weixin and differ only in the last argument (1
                // versus 0); type 2 shares to QQ, and any other type does nothing.
                if(type == 0){
                    ShareUtils.shareToWeixin(goodsName,  description, mediaUrl, shareUrl, 1);
                }else if(type == 1){
                    ShareUtils.shareToWeixin(goodsName,  description, mediaUrl, shareUrl, 0);
                }else if(type == 2){
                    ShareUtils.shareToQq(goodsName,  description, mediaUrl, shareUrl, GoodDetailActivity.this, new QqShareListener());
                }
            }
        }).show();
    }

    @Override
    public void showDetailAction(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    @Override
    protected void initView() {
        // The presenter is created here and initData uses it, so initView has to run before
        // initData.
        setTopBarWithLogo(R.mipmap.ic_back, "", R.mipmap.nav_share_pre);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        suggestAdapter = new SuggestAdapter(suggestList);
        recyclerView.setAdapter(suggestAdapter);
        presenter = new GoodDetailPresenter(this);
        suggestAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        // Two presenter calls start the page load with the product id, one passing it as a string
        // and one as a long.
        goodId = getIntent().getLongExtra(ActivityNavigator.KEY_GOOD_ID, 0L);
        presenter.selectSizeById(String.valueOf(goodId));
        presenter.deleteItem(goodId);
    }

    @Override
    public void showLoading() {
        DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissLoading();
    }

    public boolean isLogin() {
        // A user counts as logged in whenever UserManager holds a user detail.
        return UserManager.getInstance().getUserDetail() != null;
    }

    public void dismissTryDialog() {
        // Throws if the try-on dialog was never opened, because oderTryDialog is still null then.
        oderTryDialog.dismiss();
    }

    @Override
    public void onDetailAddCart() {
        // Throws if no BuyDialog has been shown yet.
        buyDialog.dismiss();
    }

    @Override
    public void onDetailBuyNow() {
        // onDetailBuyNow and onDetailShare post the same 115 message with no payload.
        org.greenrobot.eventbus.EventBus.getDefault().post(new Message2(115, null));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Tencent SDK with a new QqShareListener. Only request 10100
        // with result 11101 is also handed to handleResultData.
        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, new QqShareListener());
        if(requestCode == 10100){
            if(resultCode == 11101){
                com.tencent.tauth.Tencent.handleResultData(data, new QqShareListener());
            }
        }

    }

    @Override
    public void onMessageEvent(Message2 event) {
        super.onMessageEvent(event);
        // Only the screen whose try-on dialog is open acts on the dialog's messages.
        if (oderTryDialog == null || !oderTryDialog.isAdded()) {
            return;
        }
        if(event.what == Message2.CODE_101){
        }else if(event.what == Message2.CODE_102){
            // The payload must be an Integer; it is unboxed here and a different type throws
            // ClassCastException.
            int payload = (int) event.payload;
            skuId = payload;
            oderTryDialog.setCurrentPage(1);
        }else if(event.what == Message2.CODE_103){
            int payload = (int) event.payload;
            oderTryDialog.setCurrentPage(payload);
        }else if(event.what == Message2.CODE_105){
            oderTryDialog.setCurrentPage(2);
        }else if(event.what == Message2.CODE_106){
            oderTryDialog.setCurrentPage(2);
        }else if(event.what == Message2.CODE_107){
            oderTryDialog.setCurrentPage(2);
        }else if(event.what == Message2.CODE_104){
            oderTryDialog.setCurrentPage(1);
        }else if(event.what == Message2.CODE_108){
            oderTryDialog.setCurrentPage(1);
        }else if(event.what == Message2.CODE_109){
            oderTryDialog.setCurrentPage(1);
        }else if(event.what == 116){
            // Builds the appointment from the dialog's TryCommitBean, the SKU stored by an earlier
            // CODE_102 event, and the store and partion fields of the loaded goodInfo.
            TryCommitBean commitBean = (TryCommitBean) event.payload;
            commitBean.setGoodsSkuId(skuId);
            commitBean.setGoodsName(goodInfo.getGoodsName());
            commitBean.setStoreName(goodInfo.getStoreName());
            commitBean.setStoreId(goodInfo.getStoreId());
            commitBean.setPartionName(goodInfo.getPartionName());
            commitBean.setPartionId(goodInfo.getPartionId());
            presenter.bookAppointment(commitBean);
        }
    }

    @Override
    public void onDetailShare() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new Message2(115, null));
    }

    @Override
    public void onDetailCollect() {
        // Throws when no try-on dialog has been opened, because dismissTryDialog needs one.
        dismissTryDialog();
    }

    @Override
    public void onDetailReview() {
        // Posts message 117 with no payload to EventBus subscribers.
        org.greenrobot.eventbus.EventBus.getDefault().post(new Message2(117, null));
    }
}
