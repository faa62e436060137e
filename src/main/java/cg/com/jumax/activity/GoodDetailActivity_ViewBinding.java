/*
 * Holds the ButterKnife binding for GoodDetailActivity. It lives in the same package because it
 * writes the activity's package-private view fields directly. The constructor looks up every view
 * in source, assigns the fields and attaches the click listeners. unbind() reverses that once and
 * only once.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.BannerView;
import cg.com.jumax.widgets.CustomViewPager;
import cg.com.jumax.widgets.FlowLayout;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the activity's view fields and routes clicks on ten views to SetOnViewClick. unbind() undoes
 * all of it. ll_promotion is wired, but SetOnViewClick has no case for its id, so its taps have no
 * effect.
 */
public class GoodDetailActivity_ViewBinding<T extends GoodDetailActivity> implements Unbinder {
  /**
   * Kept so unbind() can clear the fields; it is set to null afterwards, which is what makes a
   * second unbind() throw.
   */
  protected T target;

  /**
   * Each view that gets a listener is kept here so unbind() can detach it.
   */
  private View viewChoseArgument;

  private View viewPromotion;

  private View viewMakeTry;

  private View viewGotoShopcart;

  private View viewCollect;

  private View viewReturnTop;

  private View viewGotoStore;

  private View viewAddShopcart;

  private View viewServer;

  private View viewBuyNow;

  /**
   * Every lookup is required: a missing id makes Utils throw, and the quoted description names the
   * field or method in that error. Views that are both fields and click targets are found once,
   * cast to the field type, and kept for unbind().
   */
  public GoodDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nes_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stb_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.tvOrdPrice = Utils.findRequiredViewAsType(source, R.id.tv_ord_price, "field 'tvOrdPrice'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvWightRepertory = Utils.findRequiredViewAsType(source, R.id.tv_weight_repertory, "field 'tvWightRepertory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'SetOnViewClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    viewCollect = view;
    // DebouncingOnClickListener drops taps that arrive before its debounce resets, so a quick
    // double tap reaches SetOnViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_try, "field 'tvMakeTry' and method 'SetOnViewClick'");
    target.tvMakeTry = Utils.castView(view, R.id.tv_make_try, "field 'tvMakeTry'", TextView.class);
    viewMakeTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'tvPriceTag'", TextView.class);
    target.tvAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field 'tvAttendNum'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvGoodFrom = Utils.findRequiredViewAsType(source, R.id.tv_goods_from, "field 'tvGoodFrom'", TextView.class);
    // This id and the ones after it only get a listener; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.rl_chose_argument, "method 'SetOnViewClick'");
    viewChoseArgument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promotion, "method 'SetOnViewClick'");
    viewPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopcart_btn, "method 'SetOnViewClick'");
    viewAddShopcart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'SetOnViewClick'");
    viewBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return_top, "method 'SetOnViewClick'");
    viewReturnTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_shopcart, "method 'SetOnViewClick'");
    viewGotoShopcart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_server, "method 'SetOnViewClick'");
    viewServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_store, "method 'SetOnViewClick'");
    viewGotoStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nestedScrollView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerView = null;
    target.bannerView = null;
    target.tvPrice = null;
    target.flowLayout = null;
    target.tvOrdPrice = null;
    target.tvIntroduce = null;
    target.tvWightRepertory = null;
    target.tvCollect = null;
    target.tvMakeTry = null;
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvPriceTag = null;
    target.tvAttendNum = null;
    target.tvGoodNum = null;
    target.tvGoodFrom = null;

    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewMakeTry.setOnClickListener(null);
    viewMakeTry = null;
    viewChoseArgument.setOnClickListener(null);
    viewChoseArgument = null;
    viewPromotion.setOnClickListener(null);
    viewPromotion = null;
    viewAddShopcart.setOnClickListener(null);
    viewAddShopcart = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewReturnTop.setOnClickListener(null);
    viewReturnTop = null;
    viewGotoShopcart.setOnClickListener(null);
    viewGotoShopcart = null;
    viewServer.setOnClickListener(null);
    viewServer = null;
    viewGotoStore.setOnClickListener(null);
    viewGotoStore = null;

    this.target = null;
  }
}
