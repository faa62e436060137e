/*
 * Self address callbacks: showSelfAddresses and showPvOpionSelfTime take an Android View as an
 * anchor, and the first also takes SelfAddressResponse items. The others deliver one address,
 * items, a long time value or an error.
 */
package cg.com.jumax.view;

import android.view.View;

import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.response.SelfAddressResponse;

import java.util.List;

public interface SelfAddressView extends BaseView {
    void showSelfAddresses(View anchorView, List<SelfAddressResponse.ItemsBean> addresses);

    void showSelfAddress(ReceiveAddressBean address);

    void showSelfError(String message);

    void showSelfItems(List<ItemModel> items);

    void showSelfTime(long time);

    void showPvOpionSelfTime(View anchorView);
}
