/*
 * Shows one group-buying product and lets the user collect it, choose a spec, add it to the cart,
 * buy it, share it, visit the store or place a try-on order. initData reads the goods id and type
 * from the intent and asks a GoodSkuPresenter to load data. The presenter answers through the
 * GoodDetailAltView callbacks, chiefly showAltItems, which fills the banner, prices, labels, tabs
 * and suggestion grid and stores goodInfo. Sharing, visiting the store and try-on read goodInfo,
 * so they do nothing before it arrives. Try-on steps arrive as EventBus Message2 events;
 * onMessageEvent uses them to page the try dialog and finally book the appointment.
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
import cg.com.jumax.dialog.BuyDialog;
import cg.com.jumax.dialog.DialogFragmentOderTry;
import cg.com.jumax.event.Message2;
import cg.com.jumax.fragment.GoodArgumentFragment;
import cg.com.jumax.fragment.GoodDetailFragment;
import cg.com.jumax.fragment.GoodEvaluateFragment;
import cg.com.jumax.presenter2.GoodSkuPresenter;
import cg.com.jumax.view.GoodDetailAltView;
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
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyingDetailActivity extends BaseActivity implements GoodDetailAltView, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

  @BindView(R.id.nes_scroll_view)
  NestedScrollView nestedScrollView;
  @BindView(R.id.stb_layout)
  SmartTabLayout tabLayout;
  @BindView(R.id.view_pager)
  CustomViewPager viewPager;
  @BindView(R.id.recycle_view)
  RecyclerView recyclerView;
  @BindView(R.id.banner_view)
  BannerView bannerView;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.flow_layout)
  FlowLayout flowLayout;
  @BindView(R.id.tv_ord_price)
  TextView tvOrdPrice;
  @BindView(R.id.tv_introduce)
  TextView tvIntroduce;
  @BindView(R.id.tv_weight_repertory)
  TextView tvWightRepertory;
  @BindView(R.id.tv_collect)
  TextView tvCollect;
  @BindView(R.id.tv_make_try)
  TextView tvMakeTry;
  @BindView(R.id.iv_store_logo)
  ImageView ivStoreLogo;
  @BindView(R.id.tv_store_name)
  TextView tvStoreName;
  @BindView(R.id.tv_price_tip)
  TextView tvPriceTag;
  @BindView(R.id.tv_attend_num)
  TextView tvAttendNum;
  @BindView(R.id.tv_good_num)
  TextView tvGoodNum;
  List<SuggestBean> suggestList = new ArrayList<>();
  SuggestAdapter adapter;

  /**
   * Read from the intent in initData, defaulting to 0. It is used for the collect calls, the
   * loading requests and the share link.
   */
  private long goodsId;
  /**
   * Set from presenter.hasSku() when the detail arrives. Collect clicks toggle the button's
   * selected state, not this field.
   */
  private boolean collected;
  private GoodSkuPresenter presenter;
  private int goodsType;


  /**
   * Created anew on each try-on click. onMessageEvent checks that it exists and is added before
   * acting on try-on events.
   */
  DialogFragmentOderTry tryDialog;
  /**
   * Stays null until showAltItems runs.
   */
  GoodInfoBean goodInfo;
  /**
   * Replaced on each showAltGoodInfo call; onAltAddCart dismisses the most recent one.
   */
  Dialog buyDialog;
  /**
   * The SKU last chosen through a SELECT_TRY_SKU event. It stays 0 until then and is copied into
   * the try order on submit.
   */
  private int skuId;


  @OnClick({
      R.id.tv_collect, R.id.tv_make_try, R.id.rl_chose_argument, R.id.ll_promotion,
      R.id.tv_add_shopcart_btn, R.id.tv_buy_now, R.id.iv_return_top, R.id.tv_goto_shopcart,
      R.id.rl_server, R.id.tv_goto_store
  }) void SetOnViewClick(View view) {
    switch (view.getId()) {
      //收藏
      case R.id.tv_collect:
        if (isLoggedIn()) {
          // The button is flipped at once from its current state, before any presenter reply.
          // finishOrder is called when the button was selected, removeFavorite when it was not.
          final boolean selected = tvCollect.isSelected();
          if (selected) {
            presenter.finishOrder(goodsId);
          } else {
            presenter.removeFavorite(goodsId);
          }
          tvCollect.setSelected(!selected);
        } else {
          ActivityNavigator.getInstance().openLogin(this);
        }
        break;

      //选择商品规格参数
      case R.id.rl_chose_argument:
        if (isLoggedIn()) {
          // The same presenter call serves three buttons with different mode numbers: -1 here, 1
          // for add to cart and 2 for buy now.
          presenter.selectSize(-1);
        } else {
          ActivityNavigator.getInstance().openLogin(this);
        }
        break;

      //进入店铺
      case R.id.tv_goto_store:
        // goodInfo is only set by showAltItems, so this does nothing until the detail data is
        // loaded. The brand id is narrowed from Long to int and passed as a one-element array.
        if (goodInfo == null) {
          break;
        }
        String name = goodInfo.getStoreName();
        int[] bradIds = { goodInfo.getBrandId().intValue()};
        ActivityNavigator.getInstance().openCategoryOrBrand(this, name, null, bradIds, 2);
        break;

      case R.id.tv_make_try:
        if (goodInfo == null) {
          break;
        }
        if (isLoggedIn()) {
          List<GoodDetailBean.SkuListBean> skuList = goodInfo.getSkuList();
          // A try-on order needs at least one SKU. With none, a toast is shown instead of the
          // dialog.
          if (skuList != null && skuList.size() > 0) {
            tryDialog = DialogFragmentOderTry.newInstance(goodInfo);
            tryDialog.show(getSupportFragmentManager(), "DialogsFragmentOderTry");
          } else {
            showAltAction("暂无此商品");
          }
        } else {
          ActivityNavigator.getInstance().openLogin(this);
        }
        break;
      //进入购物车
      case R.id.tv_goto_shopcart:
        ActivityNavigator.getInstance().openShopCart(this);
        // The cart opens as a new screen and this detail screen closes.
        finish();
        break;
      //加入购物车
      case R.id.tv_add_shopcart_btn:
        if (isLoggedIn()) {
          presenter.selectSize(1);
        } else {
          ActivityNavigator.getInstance().openLogin(this);
        }
        break;
      //立即购买
      case R.id.tv_buy_now:
        if (isLoggedIn()) {
          presenter.selectSize(2);
        } else {
          ActivityNavigator.getInstance().openLogin(this);
        }
        break;
      //点击在线客服
      case R.id.rl_server:
        ActivityNavigator.getInstance().openCustomerService(this);
        break;
      //一键返回顶部
      case R.id.iv_return_top:
        // Scrolls the whole page back to its top.
        nestedScrollView.fullScroll(View.FOCUS_UP);
        break;
      default:
        break;
    }
  }

  /**
   * Opens a new BuyDialog for the given product on each call and hands buyType to it unchanged. In
   * the commit callback, a goods SKU id of 0 means no colour and size were chosen, so the user
   * only gets a toast. Otherwise the add-cart button adds the item to the cart and the buy-now
   * button starts a pre-order.
   */
  @Override public void showAltGoodInfo(GoodInfoBean goodInfo, int buyType) {
    buyDialog = new BuyDialog(this, goodInfo, new BuyDialog.CommitListener() {
      @Override public void onCommit(View view, CommitGoodArgBean commitGoodArgBean) {
        switch (view.getId()) {
          case R.id.tv_add_shopcart_btn:
            if (commitGoodArgBean.getGoodsSkuId() == 0) {
              showAltAction("请选择颜色尺码");
            } else {
              presenter.addToCart(commitGoodArgBean);
            }
            break;

          case R.id.tv_buy_now_btn:
            if (commitGoodArgBean.getGoodsSkuId() == 0) {
              showAltAction("请选择颜色尺码");
            } else {
              presenter.preOrder(commitGoodArgBean);
            }
            break;

          default:
            break;
        }
      }
    }, buyType);
    buyDialog.show();
  }

  /**
   * The pre-order result goes straight to the order confirmation screen.
   */
  @Override public void showAltPreOrder(preOrderResponse content) {
    ActivityNavigator.getInstance().openOrderConfirm(this,content);
  }



  @Override public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    if (view.getId() == R.id.ll_suggest_layout) {
      // suggestList is the same list the adapter shows, so position indexes it directly. Clicks on
      // other child views in the row are ignored.
      int goodsId = suggestList.get(position).getGoodsId();
      ActivityNavigator.getInstance().openGoodDetail(this,"",goodsId);
    }
  }

  @Override public void showAltError(String text) {
    ToastUtils.show(this, text);
  }

  /**
   * Expects items in a fixed order: index 0 holds the banner list, 1 the GoodInfoBean and 2 the
   * DetailViewPageBean, so a list with fewer than three items fails. Any item of type 3 is a
   * suggestion. Labels and suggestions are added to what the views already hold, because nothing
   * is cleared first.
   */
  @Override public void showAltItems(List<ItemModel> items) {
    //轮播图
    List bannerList = (List) items.get(0).data;
    bannerView.setData(bannerList);

    //商品详情信息
    goodInfo = (GoodInfoBean) items.get(1).data;
    // An experience value of "NO" disables the try-on button and greys it out. getExperience must
    // not return null here.
    if (goodInfo.getExperience().equals("NO")) {
      tvMakeTry.setEnabled(false);
      tvMakeTry.setTextColor(Color.parseColor("#999999"));
    }

    tvStoreName.setText(goodInfo.getStoreName());
    Glide.with(this).load(goodInfo.getStoreLogo()).into(ivStoreLogo);

    int type = 1;

    //商品价格
    int orderSize = DisplayUtils.dpToPx(this, 16.0f);
    float sellPrice = goodInfo.getSellPrice();
    float tagPrice = goodInfo.getTagPrice();
    // The discount is shown on a scale of ten. For example, sellPrice 8000 and tagPrice 10000 give
    // 8000 / 10000 * 10 = 8.0, printed with one decimal. Because this is float division, a
    // tagPrice of 0 does not throw.
    tvPriceTag.setText("吊牌价" + StringUtils.formatWithPattern(sellPrice / tagPrice * 10, "#0.0") + "折");
    // Prices are divided by 100 as floats, so 8000 becomes "¥80.0". The index of the dot is passed
    // to withAbsoluteSize together with the 16 dp pixel size and type 1.
    String toSellPrice = "¥" + sellPrice / 100;
    String tagPriceTxt = String.valueOf(tagPrice / 100);
    Spannable spSell =
        StringUtils.withAbsoluteSize(toSellPrice, orderSize, type, toSellPrice.indexOf("."));
    tvPrice.setText(spSell);

    tvOrdPrice.setText("¥" + tagPriceTxt);
    tvIntroduce.setText(goodInfo.getGoodsName());
    tvWightRepertory.setText("库存：" + goodInfo.getStock());

    //折扣商品下划线
    tvOrdPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    //活动标签
    List<String> activity = goodInfo.getActivityList();
    if (activity != null && activity.size() > 0) {
      for (int i = 0; i < activity.size(); i++) {
        // Each label is inflated from layout_flow without being attached, then added to the flow
        // layout, which places it.
        TextView btn = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_flow, flowLayout, false);
        btn.setText(activity.get(i));
        flowLayout.addView(btn);
      }
    }

    //商品详情 带规格参数/图文详情/商品评价
    DetailViewPageBean bean = (DetailViewPageBean) items.get(2).data;
    String detailUrl = bean.getDetaildata();
    Bundle mBundle = new Bundle();
    mBundle.putSerializable("viewPageBean", bean);
    bean.getGoodsId();
    GoodDetailBean.ReviewListBean reviewListBean = bean.getReviewListBean();
    Bundle bundle = new Bundle();
    bundle.putSerializable("reviewListBean", reviewListBean);
    // The tab titles come from R.array.tab_good_detail, which needs at least three entries. The
    // spec tab gets the whole DetailViewPageBean, the image-and-text tab gets only the detail URL,
    // and the review tab gets the review list.
    String[] goodTabs = getResources().getStringArray(R.array.tab_good_detail);
    FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
    creator.add(goodTabs[0], GoodArgumentFragment.class, mBundle);
    creator.add(goodTabs[1], GoodDetailFragment.class,
        new Bundler().putString("detailUrl", detailUrl).get());
    creator.add(goodTabs[2], GoodEvaluateFragment.class, bundle);
    FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
    tabLayout.setViewPager(viewPager);
    viewPager.setAdapter(pagerAdapter);
    // Calling setViewPager after setAdapter lets the tab strip build its tabs from the adapter's
    // pages.
    tabLayout.setViewPager(viewPager);


    //猜你喜欢
    for (int i = 0; i < items.size(); i++) {
      // Only type-3 items go into suggestList. The adapter is notified on each pass, so the grid
      // shows them.
      if (items.get(i).getItemType() == 3) {
        SuggestBean suggestBean = (SuggestBean) items.get(i).data;
        suggestList.add(suggestBean);
      }
      adapter.notifyDataSetChanged();
    }
    //加载是否收藏和关注人数
    collected = presenter.hasSku();
    tvCollect.setSelected(collected);
    presenter.loadFavoriteCount(goodInfo.getBrandId());
    presenter.loadGoodsCount(goodInfo.getBrandId());
  }

  @Override public void showAltCount(int count) {
    tvGoodNum.setText("商品数量" + count);
  }

  @Override public void showAltStock(int stock) {
    // The value passed as stock is written to the followers label, tvAttendNum.
    tvAttendNum.setText("关注人数" + stock);
  }


  /**
   * Share icon in the top bar; it does nothing before goodInfo loads. The link is
   * ShareUtils.SHARE_URL formatted with goodsId. The dialog's type picks the target: types 0 and 1
   * both go to WeChat, with last argument 1 and 0, and type 2 goes to QQ.
   */
  @Override protected void onRightIconClick(View view) {
    //分享链接
    if (goodInfo == null) {
      return;
    }
    final String shareTitle = goodInfo.getGoodsName();
    final String shareDesp = goodInfo.getDescription();
    final String shareIcon = goodInfo.getMediaUrl();
    final String shareUrl = String.format(ShareUtils.SHARE_URL, goodsId);

    new ShareDialog(this, new ShareDialog.OnShareClickListener() {
      @Override public void onShareClick(View mView, int type) {
        if (type == 0) {
          ShareUtils.shareToWeixin(shareTitle, shareDesp, shareIcon, shareUrl, 1);
        } else if (type == 1) {
          ShareUtils.shareToWeixin(shareTitle, shareDesp, shareIcon, shareUrl, 0);
        } else if (type == 2) {
          ShareUtils.shareToQq(shareTitle, shareDesp, shareIcon, shareUrl,
              GroupBuyingDetailActivity.this,
              new QqShareListener());
        }
      }
    }).show();
  }


  @Override public void showAltAction(String text) {
    ToastUtils.show(this, text);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_group_buying_detail;
  }

  /**
   * Sets up the top bar with back and share icons and a two-column grid for suggestions. The
   * adapter wraps suggestList itself, which is why showAltItems only adds to the list and
   * notifies.
   */
  @Override protected void initView() {
    setTopBarWithLogo(R.mipmap.ic_back, "", R.mipmap.nav_share_pre);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    recyclerView.setHasFixedSize(true);
    adapter = new SuggestAdapter(suggestList);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemChildClickListener(this);

  }


  /**
   * The presenter is built with the type before any request. Three requests are then made for the
   * same goods id, in this order.
   */
  @Override protected void initData() {
    goodsId = getIntent().getLongExtra("goodsId", 0L);
    long promotionId = getIntent().getLongExtra("activityId", 0L);
    goodsType = getIntent().getIntExtra("type", -1);
    presenter = new GoodSkuPresenter(this, goodsType);
    presenter.moveToFavorite(goodsId);
    presenter.loadGoodDetail(goodsId);
    presenter.deleteItem(goodsId);
  }


  @Override public void showLoading() {
    DialogHelper.showLoading(this);
  }

  @Override public void hideLoading() {
    DialogHelper.dismissLoading();
  }


  /**
   * A user counts as logged in whenever the user manager holds user details; nothing else is
   * checked.
   */
  public boolean isLoggedIn() {
    return UserManager.getInstance().getUserDetail() != null;
  }

  /**
   * Requires the try dialog to have been opened first, because tryDialog starts as null.
   */
  public void dismissTryDialog() {
    tryDialog.dismiss();
  }

  @Override public void onAltAddCart() {
    // buyDialog exists once showAltGoodInfo has run.
    buyDialog.dismiss();
  }

  @Override public void onAltBuyNow() {
    // Posts event 115; onAltShare posts the same code.
    EventBus.getDefault().post(new Message2(115, null));
  }

  //QQ分享
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is handed to the QQ SDK. The pair of request code 10100 and result code 11101
    // is also passed to handleResultData.
    Tencent.onActivityResultData(requestCode, resultCode, data, new QqShareListener());
    if (requestCode == 10100 && resultCode == 11101) {
      Tencent.handleResultData(data, new QqShareListener());
    }
  }

  @Override public void onMessageEvent(Message2 event) {
    super.onMessageEvent(event);
    // Only the screen whose try-on dialog is open acts on the dialog's messages.
    if (tryDialog == null || !tryDialog.isAdded()) {
      return;
    }
    // Page mapping: choosing a SKU or any amount event shows page 1, and any submit event shows
    // page 2. SHOW_TRY_PAGE shows the page carried in its payload. Payloads read as int must be
    // Integers.
    if (event.what == Message2.CLOSE_TRY) {
      return;
    }
    if (event.what == Message2.SELECT_TRY_SKU) {
      skuId = (int) event.payload;
      tryDialog.setCurrentPage(1);
    } else if (event.what == Message2.SHOW_TRY_PAGE) {
      int position = (int) event.payload;
      tryDialog.setCurrentPage(position);
    } else if (event.what == Message2.SHOW_TRY_SUBMIT
        || event.what == Message2.BACK_TO_TRY_SUBMIT
        || event.what == Message2.RESHOW_TRY_SUBMIT) {
      tryDialog.setCurrentPage(2);
    } else if (event.what == Message2.SHOW_TRY_AMOUNT
        || event.what == Message2.BACK_TO_TRY_AMOUNT
        || event.what == Message2.RESELECT_TRY_AMOUNT) {
      tryDialog.setCurrentPage(1);
    } else if (event.what == 116) { //提交试订单
      // Event 116 carries the try order. The last chosen skuId and the product, store and
      // partition fields from goodInfo are filled in before booking.
      TryCommitBean commit = (TryCommitBean) event.payload;
      commit.setGoodsSkuId(skuId);
      commit.setGoodsName(goodInfo.getGoodsName());
      commit.setStoreName(goodInfo.getStoreName());
      commit.setStoreId(goodInfo.getStoreId());
      commit.setPartionName(goodInfo.getPartionName());
      commit.setPartionId(goodInfo.getPartionId());
      presenter.bookAppointment(commit);
    }
  }

  @Override public void onAltShare() {
    EventBus.getDefault().post(new Message2(115, null));
  }

  @Override public void onAltCollect() {
    // Closing the try dialog here assumes it was opened.
    dismissTryDialog();
  }

  @Override public void onAltReview() {
    // Posts event 117 for any EventBus subscriber.
    EventBus.getDefault().post(new Message2(117, null));
  }


}
