/*
 * Finds the pay screen's countdown, payment checkboxes, commit button and order text views by ID,
 * and stores them in the activity's fields. The four checkboxes, the commit button and the top-bar
 * back icon each forward clicks to the activity's single setOnclick through debouncing listeners.
 * unbind nulls the fields and detaches all six listeners through private copies, then clears the
 * target so a second call throws.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.CountDownTime;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
    protected T target;

    /**
     * One private reference per clickable view, kept so unbind can detach listeners after the
     * activity fields are nulled.
     */
    private View viewResidue;
    private View viewBank;
    private View viewWechat;
    private View viewAlipay;
    private View viewCommitPay;
    private View viewTopbarLeft;

    public PayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The countdown is bound as a plain field and gets no click handler.
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.textClock, "field 'tvCountDown'", CountDownTime.class);
        // Each checkbox is stored in its field and routed to setOnclick, which switches on the
        // view ID to set the pay type.
        view = Utils.findRequiredView(source, R.id.cb_residue, "field 'cbResidue' and method 'setOnclick'");
        target.cbResidue = Utils.castView(view, R.id.cb_residue, "field 'cbResidue'", CheckBox.class);
        viewResidue = view;
        // The debouncing wrapper drops repeat taps that arrive before the first is handled, which
        // keeps a quick double tap on commit from starting two payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_bank, "field 'cbBank' and method 'setOnclick'");
        target.cbBank = Utils.castView(view, R.id.cb_bank, "field 'cbBank'", CheckBox.class);
        viewBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'setOnclick'");
        target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'setOnclick'");
        target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
        viewAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit_pay, "field 'tvCommitPay' and method 'setOnclick'");
        target.tvCommitPay = Utils.castView(view, R.id.tv_commit_pay, "field 'tvCommitPay'", TextView.class);
        viewCommitPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
        // These three text views only display order ID, price and balance, so they are bound
        // without listeners.
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvCashAccount = Utils.findRequiredViewAsType(source, R.id.tv_cash_account, "field 'tvCashAccount'", TextView.class);
        // The back icon has no activity field; it is looked up only so its clicks reach
        // setOnclick, whose back branch opens the order list.
        view = Utils.findRequiredView(source, R.id.iv_topbar_left, "method 'setOnclick'");
        viewTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means bindings were already cleared; throwing avoids touching listener
        // views that were set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's fields keeps the activity from holding these views after
        // unbinding.
        target.tvCountDown = null;
        target.cbResidue = null;
        target.cbBank = null;
        target.cbWechat = null;
        target.cbAlipay = null;
        target.tvCommitPay = null;
        target.tvOrderId = null;
        target.tvOrderPrice = null;
        target.tvCashAccount = null;

        // Listeners are detached through the private copies, since the activity fields were
        // cleared above and the icon never had one.
        viewResidue.setOnClickListener(null);
        viewResidue = null;
        viewBank.setOnClickListener(null);
        viewBank = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewAlipay.setOnClickListener(null);
        viewAlipay = null;
        viewCommitPay.setOnClickListener(null);
        viewCommitPay = null;
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;

        // Clearing the target last makes any repeated unbind hit the guard above.
        this.target = null;
    }
}
