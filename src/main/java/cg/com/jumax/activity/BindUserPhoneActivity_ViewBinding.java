/*
 * Connects BindUserPhoneActivity's annotated fields to views found by id under the source view. It
 * routes clicks on the verify code and commit buttons to setOnviewClick. unbind reverses all of
 * this: it nulls the fields, removes the two listeners and drops the target.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.SecondDownTextView;

public class BindUserPhoneActivity_ViewBinding<T extends BindUserPhoneActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View viewBtnVerifyCode;

    private View viewBtnCommit;

    public BindUserPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The required lookups fail at bind time if a view id is missing from the layout or has a
        // different type.
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.llpassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llpassword'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etInputAgin = Utils.findRequiredViewAsType(source, R.id.et_input_agin, "field 'etInputAgin'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_verify_code, "field 'btnVerifyCode' and method 'setOnviewClick'");
        target.btnVerifyCode = Utils.castView(view, R.id.btn_verify_code, "field 'btnVerifyCode'", SecondDownTextView.class);
        viewBtnVerifyCode = view;
        // The debouncing listener ignores a rapid repeat click, which helps against double-sending
        // a code or a bind request.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnviewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'setOnviewClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnviewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is cleared at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llUser = null;
        target.llpassword = null;
        target.etPhone = null;
        target.etPassword = null;
        target.etInputAgin = null;
        target.etVerifyCode = null;
        target.btnVerifyCode = null;
        target.btnCommit = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        viewBtnVerifyCode.setOnClickListener(null);
        viewBtnVerifyCode = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;

        this.target = null;
    }
}
