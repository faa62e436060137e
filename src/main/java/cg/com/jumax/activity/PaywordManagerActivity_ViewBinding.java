/*
 * Wires PaywordManagerActivity's five view fields and its setOnClick handler to the layout. Each
 * field is looked up by id and cast, and the three clickable views get a debounced listener that
 * forwards the click to setOnClick. References to those three views are kept so unbind can detach
 * their listeners, clear the activity's fields and drop the target; a second unbind throws.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class PaywordManagerActivity_ViewBinding<T extends PaywordManagerActivity> implements Unbinder {
  protected T target;

  private View fixPaywordView;

  private View forgetPaywordView;

  private View commitView;

  public PaywordManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tableManager = Utils.findRequiredViewAsType(source, R.id.table_manager_layout, "field 'tableManager'", TableLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llCheckPayword = Utils.findRequiredViewAsType(source, R.id.ll_check_payword, "field 'llCheckPayword'", LinearLayout.class);
    // tv_commit is looked up once and serves both as the tvCommit field and as a click source, so
    // the error text for a missing view names both uses.
    View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'setOnClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.etOrderPayword = Utils.findRequiredViewAsType(source, R.id.et_order_payword, "field 'etOrderPayword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tr_fix_payword, "method 'setOnClick'");
    fixPaywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_forget_payword, "method 'setOnClick'");
    forgetPaywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tableManager = null;
    target.tvTip = null;
    target.llCheckPayword = null;
    target.tvCommit = null;
    target.etOrderPayword = null;

    // Listeners are cleared before the view references are dropped, so the views no longer hold
    // the listeners and, through them, the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    fixPaywordView.setOnClickListener(null);
    fixPaywordView = null;
    forgetPaywordView.setOnClickListener(null);
    forgetPaywordView = null;

    this.target = null;
  }
}
