/*
 * Connects an address screen to a GeoPresenter model: each public method hands a request to the
 * model, and the answer returns through one of four callback fields that pass a record, a list or
 * error text to the AddressView. Adding and updating build the same six-key map and share
 * saveCallback, so both end in hideLoading and then showDefaultAddress. getAddresses and
 * getAddressGroups only read lists the model already holds and send no request. refresh asks the
 * model to load its geo tree without passing a callback.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.bean.ReceiveAddressListBean;
import cg.com.jumax.bean.gaoBean;
import cg.com.jumax.presenter.GeoPresenter;
import cg.com.jumax.view.AddressView;
import cg.com.jumax.net.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressPresenter extends BasePresenter<AddressView> {
    private GeoPresenter model = new GeoPresenter();

    /**
     * Public, static and not final, so any code can reassign these values.
     */
    public static String YES_FLAG = "YES";
    public static String NO_FLAG = "NO";

    /**
     * Used only by loadAddressList; on failure the view gets the error text and no list.
     */
    private ResponseCallback addressListCallback = new cg.com.jumax.net.ResponseCallback<ReceiveAddressListBean>() {
        @Override
        public void onError(int code, String error) {
            getView().showAddressError(error);
        }

        @Override
        public void onSuccess(ReceiveAddressListBean data) {
            getView().showAddressList(data);
        }
    };

    /**
     * Shared by addAddress and updateAddress, so either request ends in hideLoading followed by
     * showDefaultAddress with the returned record, or by the error text.
     */
    private ResponseCallback saveCallback = new ResponseCallback<ReceiveAddressBean>() {
        @Override
        public void onError(int code, String error) {
            getView().hideLoading();
            getView().showAddressError(error);
        }

        @Override
        public void onSuccess(ReceiveAddressBean data) {
            getView().hideLoading();
            getView().showDefaultAddress(data);
        }
    };

    private ResponseCallback defaultCallback = new cg.com.jumax.net.ResponseCallback<ReceiveAddressBean>() {
        @Override
        public void onError(int code, String error) {
            getView().showAddressError(error);
        }

        @Override
        public void onSuccess(ReceiveAddressBean data) {
            getView().showAddress(data);
        }
    };

    /**
     * On success the returned record is not used; the view gets the same onAddressSaved signal
     * that marks a finished save.
     */
    private ResponseCallback deleteCallback = new cg.com.jumax.net.ResponseCallback<ReceiveAddressBean>() {
        @Override
        public void onError(int code, String error) {
            getView().showAddressError(error);
        }

        @Override
        public void onSuccess(ReceiveAddressBean data) {
            getView().onAddressSaved();
        }
    };

    public AddressPresenter(AddressView view) {
        super(view);
    }

    public void refresh() {
        model.loadGeoTree();
    }

    public void setDefaultAddress(String addressCode) {
        model.loadGeoByCode(defaultCallback, addressCode);
    }

    public void addAddress(String receiverName, String cellPhone, int province, int city, String address, String defaultFlag) {

        // Province and city arrive as ints and are sent as decimal strings (310 becomes "310");
        // defaultFlag goes out unchanged under isDefault.
        Map<String, String> bean = new HashMap<>();
        bean.put("receiverName", receiverName);
        bean.put("receiverCellphone", cellPhone);
        bean.put("provinceCode", String.valueOf(province));
        bean.put("cityCode", String.valueOf(city));
        bean.put("receiverAddress", address);
        bean.put("isDefault", defaultFlag);
        model.postGeoList(saveCallback, bean);
    }

    public void updateAddress(String addressCode, String receiverName, String cellPhone, int province, int city, String address, String defaultFlag) {
        // Loading is shown before the request, and saveCallback hides it on success and on error
        // alike.
        getView().showLoading();
        Map<String, String> bean = new HashMap<>();
        bean.put("receiverName", receiverName);
        bean.put("receiverCellphone", cellPhone);
        bean.put("provinceCode", String.valueOf(province));
        bean.put("cityCode", String.valueOf(city));
        bean.put("receiverAddress", address);
        bean.put("isDefault", defaultFlag);
        // The address code travels beside the map rather than inside it, so the body keys stay the
        // same as in addAddress.
        model.postGeoByCode(saveCallback, bean, addressCode);
    }

    public List<gaoBean> getAddresses() {
        // Returns the model's current province list straight away; no request is made.
        return model.getProvinces();
    }

    public void deleteAddress(String addressCode) {
        model.deleteGeoByCode(deleteCallback, addressCode);
    }

    public List<List<gaoBean>> getAddressGroups() {
        // Returns the model's current city groups straight away; no request is made.
        return model.getCityGroups();
    }

    public void loadAddressList() {
        // No filter map is sent; the raw Map cast gives the null argument a type.
        model.loadGeoList(addressListCallback, (Map) null);
    }
}
