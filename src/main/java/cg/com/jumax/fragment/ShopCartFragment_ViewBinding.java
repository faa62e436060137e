/*
 * Connects ShopCartFragment's @BindView fields to views found by id under source and sends clicks
 * on the checkout, login and delete views to setViewOnClick. The constructor does every lookup at
 * once, so a missing view fails here rather than on first use. unbind reverses the work: it nulls
 * the fields, removes the three click listeners and clears target, and a second unbind throws
 * IllegalStateException.
 */
package cg.com.jumax.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cg.com.jumax.R;

public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listeners; the login and delete views have no field in the
   * fragment and are kept only here.
   */
  private View viewShopAccountBtn;

  private View viewShopcartDelete;

  private View viewLogin;

  public ShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.checkBoxAll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.checkbox_selected_all, "field 'checkBoxAll'", CheckBox.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llLoginTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_login_tip, "field 'llLoginTip'", LinearLayout.class);
    target.tvShopcartTotal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shopcart_total, "field 'tvShopcartTotal'", TextView.class);
    target.tvShopcartSum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shopcart_sum, "field 'tvShopcartSum'", TextView.class);
    target.tvShopcartCoupon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shopcart_coupon, "field 'tvShopcartCoupon'", TextView.class);
    // The checkout view is both a field and a click target, so it is found once and then cast for
    // the field.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_shop_account_btn, "field 'tvShopAccountBtn' and method 'setViewOnClick'");
    target.tvShopAccountBtn = butterknife.internal.Utils.castView(view, R.id.tv_shop_account_btn, "field 'tvShopAccountBtn'", TextView.class);
    viewShopAccountBtn = view;
    // Butter Knife's debouncing listener drops taps that come in before the previous one has been
    // handled, so a quick double tap calls setViewOnClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClick(v);
      }
    });
    target.windowBar = butterknife.internal.Utils.findRequiredView(source, R.id.window_bar, "field 'windowBar'");
    target.llShopcartEditer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_shopcart_editer, "field 'llShopcartEditer'", LinearLayout.class);
    target.llShopcartPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_shopcart_price, "field 'llShopcartPrice'", LinearLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_login, "method 'setViewOnClick'");
    viewLogin = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_shopcart_delete, "method 'setViewOnClick'");
    viewShopcartDelete = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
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

    // Removing the listeners stops the views from holding the anonymous classes that capture
    // target.
    viewShopAccountBtn.setOnClickListener(null);
    viewShopAccountBtn = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewShopcartDelete.setOnClickListener(null);
    viewShopcartDelete = null;

    this.target = null;
  }
}
