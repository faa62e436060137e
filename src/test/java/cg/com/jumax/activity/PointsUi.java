package cg.com.jumax.activity;

import static cg.com.jumax.AppUi.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.fragment.OrderListFragment;
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.UserManager;

/** Test helper for the points jobs: login through the user centre, screens opened by clicks, stand-in calls. */
final class PointsUi {

    private PointsUi() {
    }

    /** Starts the app, logs in through 我的 and the login screen, and answers the user centre. */
    static UserFragment loggedIn(String phone, String password) {
        UserFragment u = AppUi.logIn(AppUi.start(), phone, password);
        TestServer.waitUntil(() -> u.getView().findViewById(R.id.ll_integral) != null);
        return u;
    }

    /** 我的 → 积分: the points store of the logged-in member. */
    static PointStoreActivity store(String phone, String password) {
        UserFragment user = loggedIn(phone, password);
        click(user.getView().findViewById(R.id.ll_integral));
        return next(user.getActivity(), PointStoreActivity.class);
    }

    /** The screen the app started last, which must be of class cls, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return build(from, cls).get();
    }

    private static <T extends Activity> ActivityController<T> build(Activity from, Class<T> cls) {
        TestServer.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppUi.next(from, cls);
    }

    /** A call on the stand-in under /api/ as the logged-in member. */
    static String api(String method, String path, String json) throws Exception {
        return TestServer.call(method, "api/" + path, json, UserManager.getInstance().getToken());
    }

    /** A points order of the logged-in member made on the stand-in (E89), delivered to its address; answers its id. */
    static long pointsOrder(long skuId, int quantity, long addressId) throws Exception {
        String body = api("POST", "club-app/orderConfirm", "{\"baseInfo\":{\"receiverAddressId\":" + addressId
                + "},\"orderGoodsSkuResps\":[{\"goodsSkuId\":" + skuId + ",\"quantity\":" + quantity + "}]}");
        return Long.parseLong(body.replaceAll(".*\"orderId\":(\\d+).*", "$1"));
    }

    /** The stand-in's status of a points order of the logged-in member. */
    static String status(long orderId) throws Exception {
        return api("GET", "club-app/order/" + orderId, null).replaceAll(".*\"showStatus\":\"(\\w+)\".*", "$1");
    }

    /** 我的兑换 of the points store, then the row of that order in its first tab (全部). */
    static View orderRow(PointStoreActivity store, long orderId) {
        click(store.findViewById(R.id.tv_order_detail));
        return row(next(store, MyOrderActivity.class), orderId);
    }

    /** The row of that order in the first tab (全部) of the orders screen. */
    static View row(MyOrderActivity orders, long orderId) {
        OrderListFragment all = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && f.getArguments().getInt(ActivityNavigator.KEY_CONTENT_TYPE) == 0) {
                all = (OrderListFragment) f;
            }
        }
        RecyclerView list = all.getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int[] at = {-1};
        TestServer.waitUntil(() -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (((OrderBean) adapter.getItem(i)).getSaleOrderId() == orderId) {
                    at[0] = i;
                }
            }
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /** The view of the latest plain dialog (CustomDialog, BuyDialog). */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A number field of the stand-in's profile of the logged-in member. */
    static double profile(String field) throws Exception {
        return profileOf("app/member/profile", field);
    }

    /** A number field of the stand-in's answer to a GET of that path as the logged-in member. */
    static double profileOf(String path, String field) throws Exception {
        String body = api("GET", path, null);
        return Double.parseDouble(body.replaceAll(".*\"" + field + "\":\"?(-?[0-9.]+).*", "$1"));
    }
}
