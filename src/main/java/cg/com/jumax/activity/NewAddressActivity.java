/*
 * Form for adding or editing a shipping address. It drives AddressPresenter and receives results
 * through the AddressView callbacks. A nonblank "id" extra selects edit mode: initData passes the
 * id to the presenter, and showAddress fills the form. The area picker is filled from the
 * presenter's lists each time it opens. Save validates the fields and calls add or update, then
 * disables the button until showDefaultAddress (success) or showAddressError runs. On success the
 * screen posts ADDRESS_CHANGED, caches the address if it is the default, and finishes.
 */
package cg.com.jumax.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.bean.ReceiveAddressListBean;
import cg.com.jumax.bean.gaoBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.presenter2.AddressPresenter;
import cg.com.jumax.view.AddressView;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.AppUtils;
import cg.com.jumax.utils.DefaultReceiveAddressManager;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  编辑添加地址页
 */

public class NewAddressActivity extends BaseActivity implements AddressView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_telphone)
    EditText etTelphone;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.cb_set_def)
    CheckBox cbSetDef;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.tv_save_btn)
    TextView tvSaveBtn;

    /**
     * These ids are sent if a new address is saved without confirming the area picker; editing
     * starts from the loaded address's ids.
     */
    private int provinceId = 110000;
    /**
     * Paired with provinceId; both are replaced by a picker confirmation or by showAddress.
     */
    private int cityId = 110100;
    /**
     * Created in initView and refreshed at once, before the picker is built.
     */
    private AddressPresenter presenter;

    //选择城市的滚轮选择器
    private com.bigkoo.pickerview.OptionsPickerView pickerView;

    /**
     * Indexed as [province][city], parallel to provinceList; both are read from the presenter when
     * the area view is tapped.
     */
    List<List<gaoBean>> cityList;
    List<gaoBean> provinceList;

    /**
     * A missing extra leaves this null; any blank value means add mode.
     */
    private String addressId = "";
    /**
     * Overwritten from the checkbox on every save, as "YES" or "NO".
     */
    private String isDefault = "YES";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_address;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, getString(R.string.address_title));
        // A new address starts as the default. The user can uncheck it. An edited address shows
        // its own flag once loaded.
        cbSetDef.setChecked(true);

        // 获取有无id
        addressId = getIntent().getStringExtra("id");

        presenter = new AddressPresenter(this);
        // Called before initAreaPicker; the lists it provides are read only later, when the area
        // view is tapped.
        presenter.refresh();

        initAreaPicker();
    }

    @Override
    protected void initData() {
        if (!StringUtils.isBlank(addressId)) {
            // Runs only in edit mode; in add mode the form stays as set up in initView.
            presenter.setDefaultAddress(addressId);
        }
    }

    /**
     * 初始化省市弹窗
     */
    private void initAreaPicker() {
        // The third option index is ignored; only province and city are chosen. For example,
        // options1 = 2 and options2 = 0 pick the first city of the third province.
        pickerView = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = provinceList.get(options1).getPickerViewText();
                String city = cityList.get(options1).get(options2).getPickerViewText();

                provinceId = provinceList.get(options1).getId();
                cityId = cityList.get(options1).get(options2).getId();

                tvChooseArea.setText(province + city);
            }
        }).setTitleText("")
                .setContentTextSize(14)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(0, 1)
                .setBgColor(android.support.v4.content.ContextCompat.getColor(this, R.color.bg_color))
                .setTitleBgColor(0xffffffff)
                .setTitleColor(0xff373737)
                .setCancelColor(0xff087bff)
                .setSubmitColor(0xff087bff)
                .setTextColorCenter(0xff373737)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000)
                .build();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showAddressError(String errorMsg) {
        // Re-enables the button that the save click disabled, so the user can retry.
        tvSaveBtn.setEnabled(true);
        ToastUtils.show(this, errorMsg);
    }

    @Override
    public void showDefaultAddress(ReceiveAddressBean receiveAddressBean) {
        tvSaveBtn.setEnabled(true);

        // Posted before finish so other screens can reload their addresses.
        EventBus.getDefault().post(new Message2(Message2.ADDRESS_CHANGED, null));

        if (!StringUtils.isBlank(addressId)) {
            ToastUtils.show(NewAddressActivity.this, getString(R.string.update_address_success));
        } else {
            ToastUtils.show(NewAddressActivity.this, getString(R.string.add_address_success));
        }

        // The local default is replaced only when the returned address is flagged YES.
        if (TextUtils.equals(receiveAddressBean.getIsDefault(), AddressPresenter.YES_FLAG)) {
            DefaultReceiveAddressManager.getInstance().save(receiveAddressBean);
        }

        finish();
    }

    @Override
    public void onAddressSaved() {

    }

    @Override
    public void showAddress(ReceiveAddressBean receiveAddressBean) {
        //回显地址
        etName.setText(receiveAddressBean.getReceiverName());
        etTelphone.setText(receiveAddressBean.getReceiverCellphone());
        etDetailAddress.setText(receiveAddressBean.getReceiverAddress());
        // Loaded codes replace the defaults, so saving without reopening the picker keeps this
        // address's area.
        provinceId = receiveAddressBean.getProvinceCode();
        cityId = receiveAddressBean.getCityCode();
        // The checkbox follows the loaded flag and overrides the true set in initView.
        cbSetDef.setChecked(TextUtils.equals(receiveAddressBean.getIsDefault(), AddressPresenter.YES_FLAG));
    }

    @Override
    public void showAddressList(ReceiveAddressListBean receiveAddressListBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result fills the phone field from its "number" extra. The contact picker is
        // opened with request code 108.
        if (resultCode == RESULT_OK) {
            String brightBeanData = data.getStringExtra("number");
            etTelphone.setText(brightBeanData);
        }
    }

    @OnClick({R.id.iv_contect_icon, R.id.tv_choose_area, R.id.tv_save_btn})
    void setViewOnclick(View v) {
        switch (v.getId()) {
            case R.id.iv_contect_icon:
                ActivityNavigator.getInstance().openContactPicker(NewAddressActivity.this, 108);
                break;

            //选择地址
            case R.id.tv_choose_area:
                // The keyboard is hidden so it does not cover the picker.
                AppUtils.hideKeyboard(etTelphone, this);
                // The lists are read on every open, so the picker shows whatever the presenter
                // holds at that moment.
                provinceList = presenter.getAddresses();
                cityList = presenter.getAddressGroups();
                pickerView.setPicker(provinceList, cityList);
                pickerView.show();
                break;

            //更新地址和提交地址
            case R.id.tv_save_btn:
                // Every space is removed, not just at the ends, so "a b" becomes "ab"; this also
                // applies to the detail address.
                String name = etName.getText().toString().replace(" ", "");
                String phone = etTelphone.getText().toString().replace(" ", "");
                String detailAddress = etDetailAddress.getText().toString().replace(" ", "");

                if (StringUtils.isBlank(name)) {
                    ToastUtils.show(NewAddressActivity.this, getString(R.string.not_empty_name));
                    return;
                }

                if (StringUtils.isBlank(phone)) {
                    ToastUtils.show(NewAddressActivity.this, getString(R.string.not_empty_phone));
                    return;
                }

                // Returns with no toast from this method; any message is left to checkPhoneNumber.
                if (!StringUtils.checkPhoneNumber(this, phone)) {
                    return;
                }

                if (StringUtils.isBlank(detailAddress)) {
                    ToastUtils.show(NewAddressActivity.this, getString(R.string.not_empty_detail_address));
                    return;
                }

                if (cbSetDef.isChecked()) {
                    isDefault = "YES";
                } else {
                    isDefault = "NO";
                }

                // A nonblank addressId means the address is updated instead of added.
                if (!StringUtils.isBlank(addressId)) {
                    presenter.updateAddress(addressId, name, phone, provinceId, cityId, detailAddress, isDefault);
                } else {
                    presenter.addAddress(name, phone, provinceId, cityId, detailAddress, isDefault);
                }
                // Disabled after the request is issued to block duplicate saves. It is enabled
                // again by showAddressError or showDefaultAddress.
                tvSaveBtn.setEnabled(false);
                break;
        }
    }
}
