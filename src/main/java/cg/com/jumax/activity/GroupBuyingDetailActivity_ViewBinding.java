/*
 * Binds a GroupBuyingDetailActivity to its inflated layout. The constructor fills the activity's
 * seventeen view fields and attaches debounced click listeners to ten views, each of which calls
 * the activity's SetOnViewClick, where a switch on the view id picks the action. unbind clears the
 * fields and listeners and drops the target, so it runs once, after the constructor. A missing id
 * or a view of the wrong type makes the constructor throw.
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

public class GroupBuyingDetailActivity_ViewBinding<T extends GroupBuyingDetailActivity> implements Unbinder {
  protected T target;

  private View collectView;

  private View makeTryView;

  private View chooseArgumentView;

  private View promotionView;

  private View addCartView;

  private View buyNowView;

  private View returnTopView;

  private View gotoShopcartView;

  private View serverView;

  private View gotoStoreView;

  public GroupBuyingDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nes_scroll_view, "field \'nestedScrollView\'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stb_layout, "field \'tabLayout\'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field \'viewPager\'", CustomViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field \'recyclerView\'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field \'bannerView\'", BannerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field \'tvPrice\'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field \'flowLayout\'", FlowLayout.class);
    target.tvOrdPrice = Utils.findRequiredViewAsType(source, R.id.tv_ord_price, "field \'tvOrdPrice\'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field \'tvIntroduce\'", TextView.class);
    target.tvWightRepertory = Utils.findRequiredViewAsType(source, R.id.tv_weight_repertory, "field \'tvWightRepertory\'", TextView.class);
    // tv_collect and tv_make_try are both fields and click targets. Each is therefore looked up
    // once, cast to TextView for the field, and also kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field \'tvCollect\' and method \'SetOnViewClick\'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field \'tvCollect\'", TextView.class);
    collectView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the same
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_try, "field \'tvMakeTry\' and method \'SetOnViewClick\'");
    target.tvMakeTry = Utils.castView(view, R.id.tv_make_try, "field \'tvMakeTry\'", TextView.class);
    makeTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetOnViewClick(p0);
      }
    });
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field \'ivStoreLogo\'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field \'tvStoreName\'", TextView.class);
    target.tvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field \'tvPriceTag\'", TextView.class);
    target.tvAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field \'tvAttendNum\'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field \'tvGoodNum\'", TextView.class);
    // The remaining eight click views are not fields of the activity. They are kept here only so
    // that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.rl_chose_argument, "method \'SetOnViewClick\'");
    chooseArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promotion, "method \'SetOnViewClick\'");
    promotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopcart_btn, "method \'SetOnViewClick\'");
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method \'SetOnViewClick\'");
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return_top, "method \'SetOnViewClick\'");
    returnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_shopcart, "method \'SetOnViewClick\'");
    gotoShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_server, "method \'SetOnViewClick\'");
    serverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_store, "method \'SetOnViewClick\'");
    gotoStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetOnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields makes any later use of these views fail fast rather than touch
    // a detached layout.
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

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    collectView.setOnClickListener(null);
    collectView = null;
    makeTryView.setOnClickListener(null);
    makeTryView = null;
    chooseArgumentView.setOnClickListener(null);
    chooseArgumentView = null;
    promotionView.setOnClickListener(null);
    promotionView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    returnTopView.setOnClickListener(null);
    returnTopView = null;
    gotoShopcartView.setOnClickListener(null);
    gotoShopcartView = null;
    serverView.setOnClickListener(null);
    serverView = null;
    gotoStoreView.setOnClickListener(null);
    gotoStoreView = null;

    // Clearing target last marks the binding as used up for the check above.
    this.target = null;
  }
}
