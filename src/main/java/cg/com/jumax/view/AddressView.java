/*
 * Address callbacks: a list bean, one address, the default address, error text, and
 * onAddressSaved, which carries no data.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.bean.ReceiveAddressListBean;

public interface AddressView extends BaseView {
    void showAddressList(ReceiveAddressListBean addresses);

    void showAddressError(String message);

    void showAddress(ReceiveAddressBean address);

    void showDefaultAddress(ReceiveAddressBean address);

    void onAddressSaved();
}
