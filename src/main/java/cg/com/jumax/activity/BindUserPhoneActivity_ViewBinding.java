package cg.com.jumax.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.b_2;

import cg.com.jumax.R;
import cg.com.jumax.widgets.SecondDownTextView;

public class BindUserPhoneActivity_ViewBinding<T extends BindUserPhoneActivity> implements Unbinder {
    protected T target;

    private View viewBtnVerifyCode;

    private View viewBtnCommit;

    public BindUserPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.llUser = b_2.a(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.llpassword = b_2.a(source, R.id.ll_password, "field 'llpassword'", LinearLayout.class);
        target.etPhone = b_2.a(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = b_2.a(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etInputAgin = b_2.a(source, R.id.et_input_agin, "field 'etInputAgin'", EditText.class);
        target.etVerifyCode = b_2.a(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        View view;
        view = b_2.a(source, R.id.btn_verify_code, "field 'btnVerifyCode' and method 'setOnviewClick'");
        target.btnVerifyCode = b_2.b(view, R.id.btn_verify_code, "field 'btnVerifyCode'", SecondDownTextView.class);
        viewBtnVerifyCode = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.setOnviewClick(v);
            }
        });
        view = b_2.a(source, R.id.btn_commit, "field 'btnCommit' and method 'setOnviewClick'");
        target.btnCommit = b_2.b(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.setOnviewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llUser = null;
        target.llpassword = null;
        target.etPhone = null;
        target.etPassword = null;
        target.etInputAgin = null;
        target.etVerifyCode = null;
        target.btnVerifyCode = null;
        target.btnCommit = null;

        viewBtnVerifyCode.setOnClickListener(null);
        viewBtnVerifyCode = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;

        this.target = null;
    }
}
