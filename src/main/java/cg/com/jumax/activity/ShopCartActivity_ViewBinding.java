/*
 * Connects a shopping-cart activity to its layout: the constructor looks up eleven views by id
 * into the target's fields and attaches click handlers to three views, and unbind undoes both.
 * Each lookup goes through Utils, which fails at bind time if a required id is absent or has the
 * wrong type, so the layout and the field declarations must stay in step. All three click handlers
 * funnel into the target's single setViewOnClick, which has to tell them apart by view id. Unbind
 * may run only once; a second call throws.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class ShopCartActivity_ViewBinding<T extends ShopCartActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received click listeners are kept here, not in the target, so unbind can detach
   * those listeners later.
   */
  private View viewTvShopAccountBtn;

  private View viewTvLogin;

  private View viewTvShopcartDelete;

  public ShopCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.checkBoxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_selected_all, "field 'checkBoxAll'", CheckBox.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llLoginTip = Utils.findRequiredViewAsType(source, R.id.ll_login_tip, "field 'llLoginTip'", LinearLayout.class);
    target.tvShopcartTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_total, "field 'tvShopcartTotal'", TextView.class);
    target.tvShopcartSum = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_sum, "field 'tvShopcartSum'", TextView.class);
    target.tvShopcartCoupon = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_coupon, "field 'tvShopcartCoupon'", TextView.class);
    // This view is both a field and a click source, so it is found once as a plain View, kept for
    // its listener, and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.tv_shop_account_btn, "field 'tvShopAccountBtn' and method 'setViewOnClick'");
    target.tvShopAccountBtn = Utils.castView(view, R.id.tv_shop_account_btn, "field 'tvShopAccountBtn'", TextView.class);
    viewTvShopAccountBtn = view;
    // The debouncing listener drops a second click that lands before the first has been let
    // through, so a fast double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClick(v);
      }
    });
    // Bound without a type cast, so the field holds a plain View.
    target.windowBar = Utils.findRequiredView(source, R.id.window_bar, "field 'windowBar'");
    target.llShopcartEditer = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_editer, "field 'llShopcartEditer'", LinearLayout.class);
    target.llShopcartPrice = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_price, "field 'llShopcartPrice'", LinearLayout.class);
    // The login and delete views are bound only for clicks; the target has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'setViewOnClick'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopcart_delete, "method 'setViewOnClick'");
    viewTvShopcartDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.checkBoxAll = null;
    target.refreshLayout = null;
    target.llLoginTip = null;
    target.tvShopcartTotal = null;
    target.tvShopcartSum = null;
    target.tvShopcartCoupon = null;
    target.tvShopAccountBtn = null;
    target.windowBar = null;
    target.llShopcartEditer = null;
    target.llShopcartPrice = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the target, so
    // these views no longer reference the activity.
    viewTvShopAccountBtn.setOnClickListener(null);
    viewTvShopAccountBtn = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvShopcartDelete.setOnClickListener(null);
    viewTvShopcartDelete = null;

    this.target = null;
  }
}
