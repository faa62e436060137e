/*
 * Binds InvoiceActivity's annotated fields to views in the given layout. Clicks from the two
 * invoice-type views, the commit view and the tip close icon all go to setViewOnclick. Each
 * clickable view is kept in its own field so unbind can remove its listener and drop the
 * reference.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class InvoiceActivity_ViewBinding<T extends InvoiceActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; the activity's field for the same view is cleared
   * separately.
   */
  private View tvCommonInvoiceView;

  private View tvNoInvoiceView;

  private View tvCommitInvoiceView;

  private View ivTipCloseView;

  public InvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rbDetail = Utils.findRequiredViewAsType(source, R.id.rb_detail, "field 'rbDetail'", RadioButton.class);
    target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    // The view is found once and cast for the field, so the field and the click source are the
    // same object.
    tvCommonInvoiceView = Utils.findRequiredView(source, R.id.tv_common_invoice, "field 'tvCommonInvice' and method 'setViewOnclick'");
    target.tvCommonInvice = Utils.castView(tvCommonInvoiceView, R.id.tv_common_invoice, "field 'tvCommonInvice'", TextView.class);
    // Every click listener here forwards to the same setViewOnclick, which branches on the view's
    // id.
    tvCommonInvoiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    tvNoInvoiceView = Utils.findRequiredView(source, R.id.tv_no_invoice, "field 'tvNoInvoice' and method 'setViewOnclick'");
    target.tvNoInvoice = Utils.castView(tvNoInvoiceView, R.id.tv_no_invoice, "field 'tvNoInvoice'", TextView.class);
    tvNoInvoiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    // The layout ids are spelled "nummber" while the field names are not, so renaming either side
    // means changing this lookup.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_nummber, "field 'etNumber'", EditText.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_nummber, "field 'llNumber'", LinearLayout.class);
    tvCommitInvoiceView = Utils.findRequiredView(source, R.id.tv_commit_invoice, "field 'tvCommitInvoice' and method 'setViewOnclick'");
    target.tvCommitInvoice = Utils.castView(tvCommitInvoiceView, R.id.tv_commit_invoice, "field 'tvCommitInvoice'", TextView.class);
    tvCommitInvoiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    // The tip close icon has no field in the activity and is bound for its click only, yet a
    // missing view still fails here.
    ivTipCloseView = Utils.findRequiredView(source, R.id.iv_tip_close, "method 'setViewOnclick'");
    ivTipCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbDetail = null;
    target.rbPerson = null;
    target.rbCompany = null;
    target.tvCommonInvice = null;
    target.tvNoInvoice = null;
    target.llType = null;
    target.rlDetail = null;
    target.llTip = null;
    target.etCompanyName = null;
    target.etNumber = null;
    target.llNumber = null;
    target.tvCommitInvoice = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    tvCommonInvoiceView.setOnClickListener(null);
    tvCommonInvoiceView = null;
    tvNoInvoiceView.setOnClickListener(null);
    tvNoInvoiceView = null;
    tvCommitInvoiceView.setOnClickListener(null);
    tvCommitInvoiceView = null;
    ivTipCloseView.setOnClickListener(null);
    ivTipCloseView = null;
  }
}
