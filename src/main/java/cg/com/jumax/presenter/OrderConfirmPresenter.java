/*
 * Holds the state for an order confirmation page. preOrder is read from the launching Activity's
 * intent by loadPreOrder. That method must run before getPreOrder, confirmOrder or
 * loadSelfAddresses, because all of them read the field. loadAddress fills the address field from
 * a saved default or from the server. loadPreOrder then puts that address into the item list when
 * the point-rule response arrives, so a missing address at that moment shows up as null.
 * confirmOrder copies the pre-order SKUs into a JSON request. loadSelfAddresses fills
 * selfAddresses quietly, with no callback.
 */
package cg.com.jumax.presenter;

import android.app.Activity;

import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.OrderPriceBean;
import cg.com.jumax.bean.PointInfoBean;
import cg.com.jumax.bean.PointRuleBean;
import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.bean.ReceiveAddressListBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.requestbean.OrderConfirmBean;
import cg.com.jumax.requestbean.OrderGoodsSkuReqBean;
import cg.com.jumax.response.ConfirmOrderReponse;
import cg.com.jumax.response.SelfAddressResponse;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.DefaultReceiveAddressManager;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.UserManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Order confirm page model
 */
public class OrderConfirmPresenter {
    /**
     * Shared by loadAddress, loadDefaultAddress and the item list. Once set, it persists across
     * later loads unless one of them replaces it.
     */
    private ReceiveAddressBean address;
    preOrderResponse.DataBean preOrder;
    /**
     * Item layout after loadPreOrder succeeds: types 15 (address), 16 (preOrder), 17 (0), 117
     * (point info), 116 (bill flag) and 18 (price bean), in that order.
     */
    List<ItemModel> items;
    /**
     * Starts as an empty list, so getSelfAddresses returns empty until a pickup-site response has
     * been stored.
     */
    List<SelfAddressResponse.ItemsBean> selfAddresses = new ArrayList<>();

    private void loadDefaultAddress(final ResponseCallback c) {
        new RetrofitClient.Builder(ApiUrls.receiverAddress)
            .build2()
            .get(new ResponseCallback<ReceiveAddressListBean>() {
                @Override
                public void onError(int resCode, String errMsg) {
                    c.onError(resCode, errMsg);
                }

                @Override
                public void onSuccess(ReceiveAddressListBean response) {
                    // 获取收货地址
                    List<ReceiveAddressBean> addrs = response.getItems();
                    // The first entry marked "YES" wins. If none is marked, the first entry is
                    // used, but only when no address was already held from an earlier load.
                    if (addrs != null) {
                        for (int i = 0; i < addrs.size(); i++) {
                            if (addrs.get(i).getIsDefault().equals("YES")) {
                                address = addrs.get(i);
                                break;
                            }
                        }
                        if (address == null && addrs.size() > 0) {
                            address = addrs.get(0);
                        }
                    }
                    // c always gets a call on success, even when the list is null or empty, in
                    // which case the previous address (possibly null) is passed.
                    c.onSuccess(address);
                }
            });
    }

    public preOrderResponse.DataBean getPreOrder() {
        return preOrder;
    }

    public void loadPreOrder(Activity activity, final ResponseCallback c) {
        // items is replaced at once but filled only inside the point-rule callback, so c receives
        // the complete list.
        items = new ArrayList();

        preOrderResponse preOrder1 = (preOrderResponse) activity.getIntent().getSerializableExtra(ActivityNavigator.KEY_PRE_ORDER);
        preOrder = preOrder1.getData();
        // The point balance is read synchronously before the request, which requires the user
        // detail to be present.
        final double pointAccount = UserManager.getInstance().getUserDetail().getPointAccount();

        List<preOrderResponse.DataBean.OrderGoodsSkuRespsBean> order = preOrder.getOrderGoodsSkuResps();
        // The total is an int, and each price times quantity is converted back to int by the
        // compound assignment. Example: sell price 1200 with quantity 2, plus 500 with quantity 1,
        // gives 2900.
        int payFee = 0;
        for (int i = 0; i < order.size(); i++) {
            int qty = order.get(i).getQuantity();
            payFee += order.get(i).getSellPrice() * qty;
        }

        StringUtils.formatAmount(payFee);
        OrderPriceBean bean = new OrderPriceBean();
        bean.setAllAccount(payFee);
        bean.setAllWeight(0);
        bean.setDiscountsFee(0);
        bean.setTakeFee(0);// 自提优惠
        bean.setTranslateFee(0);// 运费
        bean.setActivityFee(preOrder.getActivityDiscountAmount());// 活动优惠
        bean.setJifenFee(0);// 使用积分

        new RetrofitClient.Builder(ApiUrls.pointRule)
                .build2()
                .get(new ResponseCallback<PointRuleBean>() {
                    @Override
                    public void onSuccess(PointRuleBean response) {
                        // The ratio is float division of the two rule values. Example: 100 and 1
                        // give 100.0. A zero divisor gives Infinity or NaN instead of an
                        // exception.
                        float rule = (float)response.getOneCashInsteadPoint() / (float)response.getSigleInsteadCash();
                        PointInfoBean pointInfo = new PointInfoBean();
                        pointInfo.setPointInstead(response.isPointInstead());
                        pointInfo.setRule(rule);
                        pointInfo.setPoint(pointAccount);

                        // address is whatever the field holds when this response arrives.
                        items.add(new ItemModel(15, address));
                        items.add(new ItemModel(16, preOrder));
                        items.add(new ItemModel(17, 0));
                        items.add(new ItemModel(117, pointInfo));
                        items.add(new ItemModel(116, "WITHOUT_DRAW_BILL"));

                        // The price bean is the local built above. The callback captures it and
                        // only sets its point-instead flag before adding it last.
                        bean.setPointInstead(response.isPointInstead());
                        items.add(new ItemModel(18, bean));
                        c.onSuccess(items);
                    }

                    @Override
                    public void onError(int resCode, String errMsg) {
                        c.onError(resCode, errMsg);
                    }
                });

    }

    /**
     * A saved default takes priority and answers synchronously. Otherwise the server list is
     * fetched and c is answered from its callback.
     */
    public void loadAddress(final ResponseCallback<ReceiveAddressBean> c) {
        // load default address, first read saved default address
        ReceiveAddressBean newAddr = DefaultReceiveAddressManager.getInstance().load();
        if (newAddr != null) {
            address = newAddr;
            c.onSuccess(newAddr);
        } else {
            // there is no saved default address,
            loadDefaultAddress(c);
        }
    }

    /**
     * Each pre-order SKU becomes one request entry carrying its quantity, SKU id and cart id. The
     * result is set on orderCfmInfo before serialization, replacing any list it already held.
     */
    public void confirmOrder(OrderConfirmBean orderCfmInfo, final ResponseCallback c) {
        List<preOrderResponse.DataBean.OrderGoodsSkuRespsBean> goodsList= preOrder.getOrderGoodsSkuResps();
        List<OrderGoodsSkuReqBean> orderGoods = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            OrderGoodsSkuReqBean safd = new OrderGoodsSkuReqBean();
            // The activity id is copied only for SKUs that have activity info. The others are sent
            // without one.
            if (goodsList.get(i).getActivityInfo() != null){
                safd.setActivityId(goodsList.get(i).getActivityInfo().getActivityId());
            }
            safd.setQuantity(goodsList.get(i).getQuantity());
            safd.setGoodsSkuId(goodsList.get(i).getGoodsSkuId());
            safd.setShoppingCartId(goodsList.get(i).getShoppingCartId());
            orderGoods.add(safd);
        }

        orderCfmInfo.setOrderGoodsSkuResps(orderGoods);
        Gson gson = new Gson();
        // The whole orderCfmInfo object, with the rebuilt goods list, is sent as an
        // application/json body.
        final String body = gson.toJson(orderCfmInfo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);

        new RetrofitClient.Builder(ApiUrls.orderConfirm)
                .body(requestBody)// post时设置请求body
                .build2()
                .post(new ResponseCallback<ConfirmOrderReponse>() {
                    @Override
                    public void onError(int resCode, String errMsg) {
                        // If errMsg is ErrorBean JSON, only its message reaches c; otherwise the
                        // raw errMsg does.
                        String msg = ErrorBean.messageOf(errMsg);
                        c.onError(resCode, msg);
                    }

                    @Override
                    public void onSuccess(ConfirmOrderReponse response) {
                        c.onSuccess(response);
                        // 提交订单成功
                    }
                });
    }

    public  List<SelfAddressResponse.ItemsBean> getSelfAddresses() {
        return selfAddresses;
    }
    /**
     * Sends nothing when the pre-order has no take-their info. Otherwise it queries pickup sites
     * for that partition id.
     */
    public void loadSelfAddresses() {
        preOrderResponse.DataBean.TakeTheirInfo take = preOrder.getTakeTheirInfo();
        if (take != null) {
            int pid = take.getPartionId();
            Map<String, Integer> params = new HashMap<>();
            params.put("partionId", pid);
            new RetrofitClient.Builder(ApiUrls.selfPickupSite)
                .params(params)
                .build2()
                .get(new ResponseCallback<SelfAddressResponse>() {

                    // Errors are dropped, so selfAddresses keeps its previous value.
                    @Override
                    public void onError(int resCode, String errMsg) {
                    }

                    @Override
                    public void onSuccess(SelfAddressResponse response) {
                        // No caller is notified, so the new sites are seen only by a later
                        // getSelfAddresses call.
                        selfAddresses = response.getItems();
                    }
                });
        }
    }
}
