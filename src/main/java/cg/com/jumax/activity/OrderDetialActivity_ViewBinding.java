/*
 * Finds the order-detail activity's views by ID under a root view and stores them in the
 * activity's fields. It also routes clicks on the pay, confirm, evaluate and cancel-order buttons
 * to the activity's setOnclick. The constructor does all lookups and listener setup at once.
 * unbind reverses this exactly once: it nulls the activity's fields, detaches the four listeners
 * through the private copies, then clears the target so any later call throws.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class OrderDetialActivity_ViewBinding<T extends OrderDetialActivity> implements Unbinder {
    protected T target;

    /**
     * Private references to the four clickable views; unbind needs them to detach listeners after
     * the activity's own fields have been set to null.
     */
    private View viewPay;
    private View viewConfirm;
    private View viewEvaluate;
    private View viewCancelOrder;

    public OrderDetialActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is looked up, cast into the activity
        // field, saved privately, then given a listener.
        View view;
        target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerContent'", RecyclerView.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", LinearLayout.class);
        target.ivDeleteIcon = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDeleteIcon'", ImageView.class);
        // The description string names both the field and the method, so a missing-view error
        // reports both uses of the ID.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPayBtn' and method 'setOnclick'");
        target.tvPayBtn = Utils.castView(view, R.id.tv_pay, "field 'tvPayBtn'", TextView.class);
        viewPay = view;
        // All four buttons call the same setOnclick, which has to tell them apart by the clicked
        // view's ID; the debouncing listener drops repeat taps that arrive before the first one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'setOnclick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'setOnclick'");
        target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        viewEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'setOnclick'");
        target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        viewCancelOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
        // These two views are bound as plain fields with no click handler here, so their clicks
        // must be wired elsewhere if needed.
        target.tvBuyAgain = Utils.findRequiredViewAsType(source, R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
        target.tvInviteFriend = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; throwing here stops a second pass from
        // dereferencing the nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerContent = null;
        target.mBottomBar = null;
        target.ivDeleteIcon = null;
        target.tvPayBtn = null;
        target.tvConfirm = null;
        target.tvEvaluate = null;
        target.tvCancelOrder = null;
        target.tvBuyAgain = null;
        target.tvInviteFriend = null;

        // Listeners are removed through the private copies because the activity fields were nulled
        // just above.
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewEvaluate.setOnClickListener(null);
        viewEvaluate = null;
        viewCancelOrder.setOnClickListener(null);
        viewCancelOrder = null;

        // Clearing the target last is what arms the guard at the top for any repeated call.
        this.target = null;
    }
}
