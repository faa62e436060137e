/*
 * Collects invoice choices and returns them to the calling screen. The selected views and the two
 * radio buttons update three string fields, while the fixed content value stays "DETAILED". On
 * commit, a company title is checked for a company name and a taxpayer number, and failures are
 * shown in a custom toast. A valid form is packed into an Intent, returned with result code 104,
 * and then the activity finishes.
 */
package cg.com.jumax.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.utils.ToastUtils;

/**
 * 描述：    发票信息界面
 */

public class InvoiceActivity extends BaseActivity {

    @BindView(R.id.rb_detail)
    RadioButton rbDetail;
    @BindView(R.id.rb_person)
    RadioButton rbPerson;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.tv_common_invoice)
    TextView tvCommonInvice;
    @BindView(R.id.tv_no_invoice)
    TextView tvNoInvoice;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    //单位名称
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_nummber)
    EditText etNumber;
    @BindView(R.id.ll_nummber)
    LinearLayout llNumber;
    @BindView(R.id.tv_commit_invoice)
    TextView tvCommitInvoice;
    // 开票信息(常规发票:DRAW_BILL,不开发票:WITHOUT_DRAW_BILL)默认常规
    private String invoiceType = "DRAW_BILL";
    // 发票抬头(个人:PERSONAL,单位:COMPANY)默认个人
    private String invoiceTitleType = "PERSONAL";
    // 发票内容(明细:DETAILED)
    private String invoiceContent = "DETAILED";
    //单位名称
    private String companyName = "";
    //纳税人识别号
    private String taxpayerNumber = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView() {
        setTopBarWithRightText(R.mipmap.ic_back, getString(R.string.invoice_title)
                , getString(R.string.invoide_title_right));
        // The detail option is checked and disabled, so invoiceContent can never change from its
        // default.
        rbDetail.setChecked(true);
        rbDetail.setEnabled(false);
        // These selections mirror the field defaults: regular invoice, personal title, company
        // inputs hidden.
        tvCommonInvice.setSelected(true);
        rbPerson.setChecked(true);
        setCompanyVisibility(View.GONE);
        rbPerson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the callback for the newly checked button acts and the unchecked callback
                // is ignored, so each switch updates the title type once.
                if (isChecked) {
                    setCompanyVisibility(View.GONE);
                    invoiceTitleType = "PERSONAL";
                }
            }
        });
        rbCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setCompanyVisibility(View.VISIBLE);
                    invoiceTitleType = "COMPANY";
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick
    void setViewOnclick(View view) {
        switch (view.getId()) {
            //常规发票
            case R.id.tv_common_invoice:
                // Shows the detail and title sections again; invoiceTitleType keeps whatever was
                // chosen before "no invoice" was picked.
                invoiceType = "DRAW_BILL";
                tvCommonInvice.setSelected(true);
                tvNoInvoice.setSelected(false);
                rlDetail.setVisibility(View.VISIBLE);
                llType.setVisibility(View.VISIBLE);
                break;
            //不开发票
            case R.id.tv_no_invoice:
                invoiceType = "WITHOUT_DRAW_BILL";
                tvCommonInvice.setSelected(false);
                tvNoInvoice.setSelected(true);
                rlDetail.setVisibility(View.GONE);
                llType.setVisibility(View.GONE);
                break;
            case R.id.iv_tip_close:
                // Hides the tip bar for the rest of this screen's life; nothing here shows it
                // again.
                llTip.setVisibility(View.GONE);
                break;
            case R.id.tv_commit_invoice:
                // A fresh toast view is inflated for each commit so the message can be set on it
                // before it is shown.
                View toastLayout = View.inflate(InvoiceActivity.this, R.layout.toast_invoice, null);
                TextView tvMessage = (TextView) toastLayout.findViewById(R.id.tv_message);
                // Both inputs are read even when hidden, but they are used only on the company
                // path.
                companyName = etCompanyName.getText().toString();
                taxpayerNumber = etNumber.getText().toString();
                Intent intent = new Intent();
                if (invoiceType.equals("DRAW_BILL")) {
                    if (invoiceTitleType.equals("COMPANY")) {
                        // The checks test only for empty text and run in order: an empty name is
                        // reported first, and a name made only of spaces passes.
                        if (companyName.equals("")) {
                            tvMessage.setText("请填写单位名称");
                            ToastUtils.showViewToast(InvoiceActivity.this, toastLayout);
                        } else if (taxpayerNumber.equals("")) {
                            tvMessage.setText("请填写正确的纳税人识别号");
                            ToastUtils.showViewToast(InvoiceActivity.this, toastLayout);
                        } else {
                            // The extra keys and code 104 are the contract with the caller, which
                            // must read them under these exact names.
                            intent.putExtra("invoiceInformation", invoiceType);
                            intent.putExtra("invoiceTitle", invoiceTitleType);
                            intent.putExtra("invoiceContent", invoiceContent);
                            intent.putExtra("companyName", companyName);
                            intent.putExtra("invoiceTaxpayer", taxpayerNumber);
                            setResult(104, intent);
                            finish();
                        }
                    } else {
                        intent.putExtra("invoiceInformation", invoiceType);
                        intent.putExtra("invoiceTitle", invoiceTitleType);
                        intent.putExtra("invoiceContent", invoiceContent);
                        // A personal title sends empty company fields even if text was typed while
                        // the company option was selected.
                        intent.putExtra("companyName", "");
                        intent.putExtra("invoiceTaxpayer", "");
                        setResult(104, intent);
                        finish();
                    }
                } else {
                    intent.putExtra("invoiceInformation", invoiceType);
                    // Choosing no invoice also clears title and content, so only the invoice type
                    // means anything to the caller.
                    intent.putExtra("invoiceTitle", "");
                    intent.putExtra("invoiceContent", "");
                    intent.putExtra("companyName", "");
                    intent.putExtra("invoiceTaxpayer", "");
                    setResult(104, intent);
                    finish();
                }
                break;
        }

    }

    /**
     * The company name input and the taxpayer row are always hidden or shown together.
     */
    private void setCompanyVisibility(int visibility) {
        etCompanyName.setVisibility(visibility);
        llNumber.setVisibility(visibility);
    }
}
