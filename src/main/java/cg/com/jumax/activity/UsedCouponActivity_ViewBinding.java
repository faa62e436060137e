/*
 * Binds UsedCouponActivity's views from a source view, routes their clicks to its onClick and
 * undoes all of it in unbind. The constructor fills the activity's fields by id with required
 * lookups that throw when an id is missing. For each clickable id it keeps the View in its own
 * field so unbind can remove the listener later. unbind nulls the activity's fields, detaches
 * every listener and clears target, so a second call throws IllegalStateException. The constructor
 * must run before the activity reads any bound field.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

/**
 * Generic in T so that a subclass of UsedCouponActivity gets the same field and click wiring.
 */
public class UsedCouponActivity_ViewBinding<T extends UsedCouponActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; its null value is the check that rejects a repeated unbind.
   */
  protected T target;

  /**
   * The ten view* fields hold exactly the click-bound views. Display-only ids such as tvPrice,
   * ivPrice and tvDiscounts get no such field because there is no listener to detach.
   */
  private View viewEtSearch;

  private View viewTvSynthesize;

  private View viewTvSales;

  private View viewTvUpdateGoods;

  private View viewLlDiscounts;

  private View viewIvTopbarLeft;

  private View viewLlPrice;

  private View viewLlScreen;

  private View viewBtnReset;

  private View viewBtnEnsure;

  /**
   * Every lookup searches under source, so each bound id must exist somewhere in that hierarchy.
   */
  public UsedCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fields without a click handler are found and cast in one step.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.llDrawerContent = Utils.findRequiredViewAsType(source, R.id.ll_drawer_content, "field 'llDrawerContent'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is fetched once with findRequiredView and then
    // passed to castView with its type. The same View is kept in a view* field so unbind() can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    // DebouncingOnClickListener ignores further clicks from any such listener until the main
    // thread has finished the current one, then forwards the tapped view to onClick, whose id
    // picks the branch.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onClick'");
    target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
    viewTvSynthesize = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onClick'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    viewTvSales = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvPrice and ivPrice get no listener; price taps are bound on ll_price further down.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_goods, "field 'tvUpdateGoods' and method 'onClick'");
    target.tvUpdateGoods = Utils.castView(view, R.id.tv_update_goods, "field 'tvUpdateGoods'", TextView.class);
    viewTvUpdateGoods = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discounts, "field 'llDiscounts' and method 'onClick'");
    target.llDiscounts = Utils.castView(view, R.id.ll_discounts, "field 'llDiscounts'", LinearLayout.class);
    viewLlDiscounts = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
    target.ivDiscounts = Utils.findRequiredViewAsType(source, R.id.iv_discounts, "field 'ivDiscounts'", ImageView.class);
    target.recyclerCouponGoods = Utils.findRequiredViewAsType(source, R.id.recycle_coupon_goods, "field 'recyclerCouponGoods'", RecyclerView.class);
    target.recyclerViewScreenTag = Utils.findRequiredViewAsType(source, R.id.recycler_screen_tag, "field 'recyclerViewScreenTag'", RecyclerView.class);
    // Click-only ids keep just the View here; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_topbar_left, "method 'onClick'");
    viewIvTopbarLeft = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    viewLlPrice = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "method 'onClick'");
    viewLlScreen = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    viewBtnReset = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClick'");
    viewBtnEnsure = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawerLayout = null;
    target.llDrawerContent = null;
    target.etSearch = null;
    target.tvSynthesize = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.tvUpdateGoods = null;
    target.llDiscounts = null;
    target.tvDiscounts = null;
    target.ivDiscounts = null;
    target.recyclerCouponGoods = null;
    target.recyclerViewScreenTag = null;

    // Setting the listener to null removes it, so these views no longer hold a reference back to
    // the target.
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewTvSynthesize.setOnClickListener(null);
    viewTvSynthesize = null;
    viewTvSales.setOnClickListener(null);
    viewTvSales = null;
    viewTvUpdateGoods.setOnClickListener(null);
    viewTvUpdateGoods = null;
    viewLlDiscounts.setOnClickListener(null);
    viewLlDiscounts = null;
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

    this.target = null;
  }
}
