/*
 * Lists the user's receiving addresses and lets them add, edit, delete, mark as default or pick
 * one. Work goes through AddressPresenter, which reports back through the AddressView callbacks.
 * Every change ends in another loadAddressList call, and showAddressList then swaps the new items
 * into the adapter. Tapping a row returns that address to the caller with result code 102. A
 * cached copy of the default address is kept in step through DefaultReceiveAddressManager: it is
 * saved when an update comes back flagged default and cleared when the default flag is turned off.
 */
package cg.com.jumax.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.AddressListAdapter;
import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.bean.ReceiveAddressListBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.presenter2.AddressPresenter;
import cg.com.jumax.view.AddressView;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.CustomDialog;
import cg.com.jumax.utils.DefaultReceiveAddressManager;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 收货地址
 */
public class AddressListActivity extends BaseActivity implements AddressView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_address)
    RecyclerView recyclerAddress;

    /**
     * Holds the items from the last showAddressList call, the same list handed to the adapter, so
     * positions from row clicks index into it.
     */
    private List<ReceiveAddressBean> addresses;
    private AddressListAdapter adapter;

    private AddressPresenter presenter;

    @OnClick({R.id.tv_addbtn})
    void setViewOnclick(View v){
        // Passes -1 and an empty id, so the address form opens with no existing address, as
        // opposed to the edit path below, which passes the address id.
        ActivityNavigator.getInstance().openNewAddress(AddressListActivity.this, -1, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, getString(R.string.address_list_title));
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        recyclerAddress.setHasFixedSize(true);
        // Starts with no data. Rows appear only once showAddressList calls setNewData.
        adapter=new AddressListAdapter(null);
        recyclerAddress.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        presenter = new AddressPresenter(this);
    }

    @Override
    protected void initData() {
        // The progress view shown here is hidden only in showAddressList, so a failed load leaves
        // it up; showAddressError only shows a toast.
        showProgress((String) null);
        presenter.loadAddressList();
    }

    @Override
    public void showLoading() {
        DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissLoading();
    }

    @Override
    public void showAddressError(String err) {
        ToastUtils.show(this, err);
    }

    @Override
    public void showAddress(ReceiveAddressBean bean) {
    }

    @Override
    public void showAddressList(ReceiveAddressListBean result) {
        addresses = result.getItems();
        adapter.setNewData(addresses);
        hideProgress();
    }

    /**
     * Always shows the delete-success text and then reloads the list, so the deleted row
     * disappears from the adapter.
     */
    @Override
    public void onAddressSaved() {
        ToastUtils.show(this, getString(R.string.delete_address_success));
        presenter.loadAddressList();
    }

    @Override
    public void showDefaultAddress(ReceiveAddressBean bean) {
        // Reloads the list first, so the checkbox change shows up whatever the returned flag is.
        // The default cache is written only when the returned bean carries YES_FLAG.
        presenter.loadAddressList();
        if (TextUtils.equals(bean.getIsDefault(), AddressPresenter.YES_FLAG)) {
            // 缓存这个默认地址
            DefaultReceiveAddressManager.getInstance().save(bean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(Message2 event) {
        super.onMessageEvent(event);
        // Any other part of the app that posts ADDRESS_CHANGED, such as the address form, triggers
        // a reload here. Other event types are left to BaseActivity.
        if (event.what == Message2.ADDRESS_CHANGED){
            presenter.loadAddressList();
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Returns the tapped address in the "ReceiveAddressBean" extra with result code 102, and
        // closes the screen so the caller can read it in its result callback.
        ReceiveAddressBean address = ((ReceiveAddressBean)adapter.getItem(position));
        Intent intent = new Intent();
        intent.putExtra("ReceiveAddressBean",address);
        setResult(102,intent);
        finish();
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The bean is read before the switch so all three child actions act on the same address.
        final ReceiveAddressBean bean = this.addresses.get(position);
        switch (view.getId()) {
            case R.id.checkbox: {
                // Toggles the default flag: a default address is sent with NO_FLAG and the cached
                // default cleared, a non-default one is sent with YES_FLAG, and any other flag
                // value sends nothing. The address's own province and city codes are sent.
                if (TextUtils.equals(bean.getIsDefault(), AddressPresenter.YES_FLAG)) {
                    presenter.updateAddress(String.valueOf(bean.getId()),
                            bean.getReceiverName(),
                            bean.getReceiverCellphone(),
                            bean.getProvinceCode(),
                            bean.getCityCode(),
                            bean.getReceiverAddress(),
                            AddressPresenter.NO_FLAG);
                    // 清除默认地址
                    DefaultReceiveAddressManager.getInstance().clear();
                } else if (TextUtils.equals(bean.getIsDefault(), AddressPresenter.NO_FLAG)) {
                    presenter.updateAddress(String.valueOf(bean.getId()),
                            bean.getReceiverName(),
                            bean.getReceiverCellphone(),
                            bean.getProvinceCode(),
                            bean.getCityCode(),
                            bean.getReceiverAddress(),
                            AddressPresenter.YES_FLAG);
                }
                break;
            }
            case R.id.tv_address_fix: {
                // Opens the same form as the add button, but with this address's id as a string,
                // so the form edits it.
                ActivityNavigator.getInstance().openNewAddress(AddressListActivity.this, -1, String.valueOf(bean.getId()));
                break;
            }
            case R.id.tv_address_delete: {
                // Deleting needs confirmation. Only the ensure button sends deleteAddress, after
                // dismissing the dialog, and leaving the dialog any other way deletes nothing.
                final CustomDialog dialog = new CustomDialog().buildCustom(this);
                dialog.setMessage(getString(R.string.dialog_delete_address)).setNeutralButton(
                        getString(R.string.ensure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        presenter.deleteAddress(String.valueOf(bean.getId()));
                    }
                }).show();
                break;
            }
        }
    }

}
