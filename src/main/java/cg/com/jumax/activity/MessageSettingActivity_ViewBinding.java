/*
 * Binds the message-settings screen's views into a MessageSettingActivity and routes two clickable
 * views to its setOnViewClick method. The constructor looks up each required view by id in the
 * source view and assigns it to the target's fields. It keeps the two clickable views in its own
 * fields so unbind can later detach their listeners. unbind clears everything, clearing target
 * last, so a second call throws.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class MessageSettingActivity_ViewBinding<T extends MessageSettingActivity> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can remove the click listener; the target also gets this view as
     * rlNewMessage.
     */
    private View rlNewMessageView;
    private View tvClearNewsView;

    public MessageSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.rootView = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", LinearLayout.class);
        target.shLogistic = (Switch) Utils.findRequiredViewAsType(source, R.id.switch_logistic, "field 'shLogistic'", Switch.class);
        target.shNotify = (Switch) Utils.findRequiredViewAsType(source, R.id.switch_notify, "field 'shNotify'", Switch.class);
        target.shSale = (Switch) Utils.findRequiredViewAsType(source, R.id.switch_sale, "field 'shSale'", Switch.class);
        target.shSocia = (Switch) Utils.findRequiredViewAsType(source, R.id.switch_socia, "field 'shSocia'", Switch.class);
        // One lookup serves both the rlNewMessage field and the click handler, and the same view
        // is then cast to RelativeLayout.
        View view = Utils.findRequiredView(source, R.id.rl_new_message, "field 'rlNewMessage' and method 'setOnViewClick'");
        target.rlNewMessage = (RelativeLayout) Utils.castView(view, R.id.rl_new_message, "field 'rlNewMessage'", RelativeLayout.class);
        this.rlNewMessageView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
        // setOnViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnViewClick(p0);
            }
        });
        // This view has no field on the target; it is found only to attach the click listener, so
        // the binding keeps the only reference.
        view = Utils.findRequiredView(source, R.id.tv_clear_news, "method 'setOnViewClick'");
        this.tvClearNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a repeat call fails loudly.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.rootView = null;
        this.target.shLogistic = null;
        this.target.shNotify = null;
        this.target.shSale = null;
        this.target.shSocia = null;
        this.target.rlNewMessage = null;
        // Listeners are removed before the references are dropped so the views no longer call into
        // the destroyed activity.
        this.rlNewMessageView.setOnClickListener(null);
        this.rlNewMessageView = null;
        this.tvClearNewsView.setOnClickListener(null);
        this.tvClearNewsView = null;
        this.target = null;
    }
}
