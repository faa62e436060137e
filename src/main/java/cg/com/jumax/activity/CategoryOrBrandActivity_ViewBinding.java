/*
 * Connects a CategoryOrBrandActivity to the views of its layout. The constructor looks up each id
 * under the source view, stores 25 views in the activity's fields and attaches listeners to 12 of
 * those views. Every click from those 12 views is routed to the activity's single onClick method.
 * unbind reverses all of this and may run only once for a given binding, because it clears target
 * and a second call finds it null.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

/**
 * The type parameter lets the binding assign package-visible fields on the activity or on any
 * subclass of it, while keeping the concrete type for the onClick calls.
 */
public class CategoryOrBrandActivity_ViewBinding<T extends CategoryOrBrandActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. That null value is what unbind later
   * checks to reject a second call.
   */
  protected T target;

  /**
   * Each view that gets a listener is also kept in its own field, so unbind can detach the
   * listener even when the activity has no field for that view.
   */
  private View viewIvChangeList;

  private View viewTvSynthesize;

  private View viewTvSales;

  private View viewTvUpdateGoods;

  private View viewLlDiscounts;

  private View viewTvSearch;

  private View viewLlScreen;

  private View viewTvCollect;

  private View viewIvTopbarLeft;

  private View viewLlPrice;

  private View viewBtnReset;

  private View viewBtnEnsure;

  public CategoryOrBrandActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field assignment and a listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one call. If the id is missing or the
    // view has the wrong type it throws, and the quoted description names the field in the error.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadImage'", ImageView.class);
    // The lookup and the cast are split here because the same raw view is needed again for the
    // listener and for the viewIvChangeList field.
    view = Utils.findRequiredView(source, R.id.iv_change_list, "field 'ivChangeList' and method 'onClick'");
    target.ivChangeList = Utils.castView(view, R.id.iv_change_list, "field 'ivChangeList'", ImageView.class);
    viewIvChangeList = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same target.onClick with the clicked view, so
        // that method has to tell the sources apart by the view it receives.
        target.onClick(v);
      }
    });
    // Views with no click handling are only looked up and stored on the activity.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.llDrawerContent = Utils.findRequiredViewAsType(source, R.id.ll_drawer_content, "field 'llDrawerContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onClick'");
    target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
    viewTvSynthesize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onClick'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    viewTvSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_goods, "field 'tvUpdateGoods' and method 'onClick'");
    target.tvUpdateGoods = Utils.castView(view, R.id.tv_update_goods, "field 'tvUpdateGoods'", TextView.class);
    viewTvUpdateGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discounts, "field 'llDiscounts' and method 'onClick'");
    target.llDiscounts = Utils.castView(view, R.id.ll_discounts, "field 'llDiscounts'", LinearLayout.class);
    viewLlDiscounts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
    target.ivDiscounts = Utils.findRequiredViewAsType(source, R.id.iv_discounts, "field 'ivDiscounts'", ImageView.class);
    target.recyclerViewSearchResult = Utils.findRequiredViewAsType(source, R.id.recycle_search_result, "field 'recyclerViewSearchResult'", RecyclerView.class);
    target.recyclerViewScreenTag = Utils.findRequiredViewAsType(source, R.id.recycler_screen_tag, "field 'recyclerViewScreenTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    target.rlBrandLaout = Utils.findRequiredViewAsType(source, R.id.rl_brand_layout, "field 'rlBrandLaout'", RelativeLayout.class);
    target.llHeadDivicer = Utils.findRequiredViewAsType(source, R.id.ll_head_divicer, "field 'llHeadDivicer'", LinearLayout.class);
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_image, "field 'ivBrandLogo'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandStatus = Utils.findRequiredViewAsType(source, R.id.tv_brand_status, "field 'tvBrandStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onClick'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    viewLlScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_good_count, "field 'tvGoodCount'", TextView.class);
    target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collent_count, "field 'tvCollectCount'", TextView.class);
    // iv_topbar_left gets only a listener and no activity field. That is why the description names
    // just the method, and why the view is kept only in viewIvTopbarLeft.
    view = Utils.findRequiredView(source, R.id.iv_topbar_left, "method 'onClick'");
    viewIvTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_price, btn_reset and btn_ensure follow the same pattern as iv_topbar_left: each gets a
    // listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClick'");
    viewBtnEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local variable so the null check and the field clearing below all act on
    // the same reference.
    T target = this.target;
    // A second unbind, or any call after the first, fails here and leaves nothing half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field so the activity no longer holds references to the layout after
    // unbind.
    target.ivHeadImage = null;
    target.ivChangeList = null;
    target.drawerLayout = null;
    target.llDrawerContent = null;
    target.tvSynthesize = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.tvUpdateGoods = null;
    target.llDiscounts = null;
    target.tvDiscounts = null;
    target.ivDiscounts = null;
    target.recyclerViewSearchResult = null;
    target.recyclerViewScreenTag = null;
    target.tvSearch = null;
    target.llHeadLayout = null;
    target.rlBrandLaout = null;
    target.llHeadDivicer = null;
    target.ivBrandLogo = null;
    target.tvBrandName = null;
    target.tvBrandStatus = null;
    target.llScreen = null;
    target.tvCollect = null;
    target.tvGoodCount = null;
    target.tvCollectCount = null;

    // Each listener is removed before its view reference is dropped, so the view stops holding a
    // listener that captures the activity.
    viewIvChangeList.setOnClickListener(null);
    viewIvChangeList = null;
    viewTvSynthesize.setOnClickListener(null);
    viewTvSynthesize = null;
    viewTvSales.setOnClickListener(null);
    viewTvSales = null;
    viewTvUpdateGoods.setOnClickListener(null);
    viewTvUpdateGoods = null;
    viewLlDiscounts.setOnClickListener(null);
    viewLlDiscounts = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewLlScreen.setOnClickListener(null);
    viewLlScreen = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewIvTopbarLeft.setOnClickListener(null);
    viewIvTopbarLeft = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnEnsure.setOnClickListener(null);
    viewBtnEnsure = null;

    // Cleared last; the check at the top of unbind relies on this value being null once unbinding
    // has finished.
    this.target = null;
  }
}
