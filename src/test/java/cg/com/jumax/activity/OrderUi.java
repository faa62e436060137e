package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static cg.com.jumax.AppUi.idle;
import static cg.com.jumax.AppUi.sms;
import static cg.com.jumax.AppUi.next;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;


import java.util.ArrayList;
import java.util.List;

import cg.com.jumax.AppUi;
import cg.com.jumax.TestServer;
import cg.com.jumax.fragment.UserFragment;

/**
 * Test helper for the order jobs: a fresh member with a pay password, balance and address, whose
 * orders are placed and moved on through the stand-in's API; the app started and logged in through
 * its login screen; the screens that clicks open; rows, dialogs and toasts.
 */
final class OrderUi {

    final String phone;
    final String token;
    final long addressId;

    private OrderUi(String phone, String token, long addressId) {
        this.phone = phone;
        this.token = token;
        this.addressId = addressId;
    }

    /** A fresh member (password and pay password 123456, 5000.00 balance, one default address). */
    static OrderUi member() throws Exception {
        String phone = AppUi.newMember("123456");
        String token = TestServer.token(phone, "123456");
        TestServer.call("POST", "api/app/sms4app/vcode", "{\"cellphone\":\"" + phone + "\",\"validateType\":3}", null);
        TestServer.call("PUT", "api/app/member/payPassword", "{\"password\":\"123456\",\"smscode\":\"" + sms(phone) + "\"}", token);
        TestServer.call("POST", "stub/recharge?phone=" + phone + "&amount=500000", null, null);
        String address = TestServer.call("POST", "api/app/receiverAddress", "{\"receiverName\":\"王五\",\"receiverCellphone\":\""
                + phone + "\",\"provinceCode\":\"110000\",\"cityCode\":\"110100\",\"receiverAddress\":\"长安街1号\",\"isDefault\":\"YES\"}", token);
        return new OrderUi(phone, token, Long.parseLong(address.replaceAll(".*\"id\":(\\d+).*", "$1")));
    }

    /** Places an unpaid order of quantity units of the SKU (its stock topped up first); answers its id. */
    long order(long skuId, int quantity) throws Exception {
        TestServer.call("POST", "stub/stock?skuId=" + skuId + "&stock=99", null, null);
        String body = TestServer.call("POST", "api/app/orderConfirm", "{\"baseInfo\":{\"receiverAddressId\":" + addressId
                + ",\"paymentMethod\":\"ONLINE_PAYMENT\",\"distribution\":\"UNLIMITED\",\"invoiceInformation\":\"WITHOUT_DRAW_BILL\","
                + "\"selfPickUp\":0},\"orderGoodsSkuResps\":[{\"goodsSkuId\":" + skuId + ",\"quantity\":" + quantity + "}]}", token);
        return Long.parseLong(body.replaceAll(".*\"orderId\":(\\d+).*", "$1"));
    }

    /** An order paid by balance and shipped by the stand-in (its clock moved past the shipping time). */
    long shipped(long skuId, int quantity) throws Exception {
        long id = order(skuId, quantity);
        TestServer.call("PUT", "api/app/orderPayment/" + id + "/payment", "{\"platformType\":\"BALANCE\",\"passwordPay\":\"123456\"}", token);
        TestServer.call("POST", "stub/clock?minutes=2", null, null);
        return id;
    }

    /** A shipped order whose receipt the member confirmed (PRE_EVALUATE). */
    long received(long skuId, int quantity) throws Exception {
        long id = shipped(skuId, quantity);
        TestServer.call("PUT", "api/app/order/" + id + "/receipt", null, token);
        return id;
    }

    /** A received order whose items are all evaluated (COMPLETE). */
    long completed(long skuId, int quantity) throws Exception {
        long id = received(skuId, quantity);
        TestServer.call("PUT", "api/app/order/" + itemId(id) + "/evaluate", "{\"star\":\"5\",\"description\":\"好\"}", token);
        return id;
    }

    /** The order as the stand-in holds it (OrderBean JSON). */
    String detail(long orderId) throws Exception {
        return TestServer.call("GET", "api/app/order/" + orderId, null, token);
    }

    String status(long orderId) throws Exception {
        return detail(orderId).replaceAll(".*\"showStatus\":\"([A-Z_]+)\".*", "$1");
    }

    long itemId(long orderId) throws Exception {
        return Long.parseLong(detail(orderId).replaceAll(".*\"saleOrderItemId\":(\\d+).*", "$1"));
    }

    /** Starts the app, logs this member in through the user centre and the login screen. */
    UserFragment loggedIn() {
        return AppUi.logIn(AppUi.start(), phone, "123456");
    }

    /** Clicks the user centre's button of that id and answers the screen it opens. */
    static <T extends Activity> T open(UserFragment user, int id, Class<T> cls) {
        TestServer.waitUntil(() -> user.getView().findViewById(id) != null);
        click(user.getView().findViewById(id));
        return next(user.getActivity(), cls).get();
    }

    /** The fragment of that class in the activity or in its fragments' children. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) {
                return cls.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(c)) {
                    return cls.cast(c);
                }
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The laid-out rows of a list, in order. */
    static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** A view of that id in the list's rows, scrolling down to the row that holds it. */
    static View find(RecyclerView list, int id) {
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            scrollTo(list, pos);
            for (View row : rows(list)) {
                View v = row.findViewById(id);
                if (v != null && v.getVisibility() == View.VISIBLE) {
                    return v;
                }
            }
        }
        throw new AssertionError("no row shows " + id);
    }

    /** Scrolls the list to show that row and lays it out. */
    static void scrollTo(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.measure(0, 0);
        list.layout(0, 0, list.getWidth(), list.getHeight());
        idle();
    }

}
