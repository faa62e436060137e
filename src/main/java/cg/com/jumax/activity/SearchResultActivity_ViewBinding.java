/*
 * Binds the search result screen's layout to its activity. The constructor looks up each required
 * view in source and stores it in the matching field of target. For clickable views it also
 * attaches a debouncing listener that forwards to target.onClick. Views that are only clicked and
 * have no field in target (top bar left, price, screen, reset, ensure) are kept in this object's
 * own fields so unbind can detach them. unbind can succeed only once after construction: it nulls
 * every target field, clears every listener and drops the target.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

/**
 * Type parameter T lets the binding also serve subclasses of SearchResultActivity, since it
 * touches only fields and onClick declared there.
 */
public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each view* field keeps one clicked view so unbind can remove its listener, including views
   * that target has no field for.
   */
  private View viewIvChangeList;

  private View viewIvTopbarLeft;

  private View viewTvSynthesize;

  private View viewTvSales;

  private View viewTvUpdateGoods;

  private View viewLlDiscounts;

  private View viewLlPrice;

  private View viewLlScreen;

  private View viewBtnReset;

  private View viewTvSearch;

  private View viewBtnEnsure;

  public SearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts the description string in its message;
    // castView then checks the type. The view is both stored and given a listener, so it is looked
    // up and cast in two steps rather than with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_change_list, "field 'ivChangeList' and method 'onClick'");
    target.ivChangeList = Utils.castView(view, R.id.iv_change_list, "field 'ivChangeList'", ImageView.class);
    viewIvChangeList = view;
    // Every clickable view on this screen calls the same target.onClick, so that method has to
    // tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The drawer and its content only get fields, with no listener, so lookup and cast happen in
    // one findRequiredViewAsType call.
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
    // tvPrice and ivPrice have no listener of their own; price clicks arrive through the ll_price
    // container bound further down.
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
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyView'", ImageView.class);
    // From here on, views are bound only for clicks: target has no field for them, so this object
    // holds the sole reference used to clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_topbar_left, "method 'onClick'");
    viewIvTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "method 'onClick'");
    viewLlScreen = view;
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
    T target = this.target;
    // A second unbind fails fast here instead of dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All target fields are nulled so the activity stops referencing views once the layout is
    // released.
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
    target.emptyView = null;

    // Each listener is cleared before its reference is dropped, so the view no longer holds the
    // anonymous listener that captures target.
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
    viewIvTopbarLeft.setOnClickListener(null);
    viewIvTopbarLeft = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewLlScreen.setOnClickListener(null);
    viewLlScreen = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnEnsure.setOnClickListener(null);
    viewBtnEnsure = null;

    // Clearing target marks the binding as released for the check at the top of unbind.
    this.target = null;
  }
}
