/*
 * Wraps a list of receive addresses; getItems returns the stored list itself, or null when none
 * was set.
 */
package cg.com.jumax.bean;

import java.util.List;

public class ReceiveAddressListBean {

    private List<ReceiveAddressBean> items;

    public List<ReceiveAddressBean> getItems() {
        return items;
    }
}
