/*
 * Holds the checkout screen state and builds its order preview and its order submission.
 * buildOrderPreview reads the pre-order data from the launching Intent and must run before
 * submitOrder or loadSelfAddresses, because both dereference preOrderData. The delivery address is
 * resolved by loadAddress, first from the locally stored default and otherwise from the server
 * list, and is kept in address. buildOrderPreview puts whatever address holds into its list, so
 * the address should be loaded first or that entry carries null.
 */
package cg.com.jumax.presenter;

import android.app.Activity;
import android.content.Intent;

import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.OrderPriceBean;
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

public class CheckoutPresenter {

    /**
     * A new list is made on every buildOrderPreview call, so lists already handed to callbacks are
     * left untouched.
     */
    List<ItemModel> itemModels;


    preOrderResponse.DataBean preOrderData;

    /**
     * Starts empty and is replaced only when the self-pickup request succeeds.
     */
    List<SelfAddressResponse.ItemsBean> selfAddresses = new ArrayList<>();

    /**
     * Set by loadAddress or loadDefaultAddress and never cleared.
     */
    private ReceiveAddressBean address;

    /**
     * Chooses the first server address whose isDefault equals "YES", else the first address. For
     * the items [A: NO, B: YES] it picks B, and for [A: NO, B: NO] it picks A. An empty or null
     * list leaves address as it was, so onSuccess may get null. Each item's isDefault must be
     * non-null, because equals is called on it.
     */
    private void loadDefaultAddress(ResponseCallback callback) {
        new RetrofitClient.Builder(ApiUrls.receiverAddress)
                .build2()
                .get(new ResponseCallback<ReceiveAddressListBean>() {
                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(ReceiveAddressListBean response) {
                        List<ReceiveAddressBean> defaultAddress = response.getItems();
                        if (defaultAddress != null) {
                            for (int i = 0; i < defaultAddress.size(); i++) {
                                if (defaultAddress.get(i).getIsDefault().equals("YES")) {
                                    address = defaultAddress.get(i);
                                    break;
                                }
                            }
                            // address is not reset before the loop, so this fallback to the first
                            // item applies only when no address was set earlier.
                            if(address == null){
                                if(defaultAddress.size()>0) {
                                    address = defaultAddress.get(0);
                                }
                            }

                        }

                        callback.onSuccess(address);
                    }
                });
    }

    public preOrderResponse.DataBean getPreOrderData() {
        return preOrderData;
    }


    public void buildOrderPreview(Activity activity, ResponseCallback callback) {
        itemModels = new ArrayList<>();
        Intent intent = activity.getIntent();
        // The Intent must carry a preOrderResponse under KEY_PRE_ORDER. A missing extra makes
        // response null, and the next line then throws.
        preOrderResponse response = (preOrderResponse) intent.getSerializableExtra(ActivityNavigator.KEY_PRE_ORDER);

        preOrderData = response.getData();

        UserManager.getInstance().getUserDetail().getPointAccount();

        //计算商品总价格
        List<preOrderResponse.DataBean.OrderGoodsSkuRespsBean> buyGoods = preOrderData.getOrderGoodsSkuResps();
        // The total is the sum of sellPrice times quantity over all SKUs. For example, prices 1500
        // x 2 and 300 x 1 give 3300. The sum is kept in an int.
        int allPrice = 0;
        for (int i = 0; i < buyGoods.size(); i++) {
            int goodsCount = buyGoods.get(i).getQuantity(); //购买数量
            allPrice += buyGoods.get(i).getSellPrice() * goodsCount;
        }

        StringUtils.formatAmount(allPrice);

        // Only the goods total and the activity discount come from the order, and every other fee
        // is set to zero.
        OrderPriceBean  priceBean = new OrderPriceBean();
        priceBean.setAllAccount(allPrice);//所有商品总价格
        priceBean.setAllWeight(0);//所有商品重量
        priceBean.setDiscountsFee(0); //折扣费
        priceBean.setTakeFee(0);
        priceBean.setTranslateFee(0);
        priceBean.setActivityFee( preOrderData.getActivityDiscountAmount());
        priceBean.setJifenFee(0);

        // Three entries in a fixed order: the address, the pre-order data, then the price summary.
        itemModels.add(new ItemModel(15, address));
        itemModels.add(new ItemModel(16, preOrderData));
        itemModels.add(new ItemModel(18, priceBean));

        callback.onSuccess(itemModels);
    }

    /**
     * A locally stored default address wins and is returned at once without a request. Only when
     * none is stored does the server list decide.
     */
    public void loadAddress(ResponseCallback<ReceiveAddressBean> callback) {
        ReceiveAddressBean defaultAddress = DefaultReceiveAddressManager.getInstance().load();
        if (defaultAddress != null) {
            address = defaultAddress;
            callback.onSuccess(defaultAddress);
        } else {
            loadDefaultAddress(callback);
        }
    }

    /**
     * Builds one request line per pre-order SKU with its quantity, SKU id and cart id, and adds
     * the activity id only when the SKU has activity info. The order bean is then serialized with
     * Gson and posted as an application/json body.
     */
    public void submitOrder(OrderConfirmBean bean, ResponseCallback callback) {

        List<preOrderResponse.DataBean.OrderGoodsSkuRespsBean> buyGoods = preOrderData.getOrderGoodsSkuResps();
        List<OrderGoodsSkuReqBean> orderGoodsSkuReqBeans = new ArrayList<OrderGoodsSkuReqBean>();

        for (int i = 0; i < buyGoods.size(); i++) {
            OrderGoodsSkuReqBean orderItemResqBean = new OrderGoodsSkuReqBean();

            if(buyGoods.get(i).getActivityInfo()!=null) {
                orderItemResqBean.setActivityId(buyGoods.get(i).getActivityInfo().getActivityId());
            }
            orderItemResqBean.setQuantity(buyGoods.get(i).getQuantity());
            orderItemResqBean.setGoodsSkuId(buyGoods.get(i).getGoodsSkuId());
            orderItemResqBean.setShoppingCartId(buyGoods.get(i).getShoppingCartId());
            orderGoodsSkuReqBeans.add(orderItemResqBean);
        }

        bean.setOrderGoodsSkuResps(orderGoodsSkuReqBeans);

        Gson gson = new Gson();

        String json = gson.toJson(bean);

        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json);
        new RetrofitClient.Builder(ApiUrls.clubOrderConfirm)
                .body(body)
                .build2()
                .post(new ResponseCallback<ConfirmOrderReponse>() {
                    @Override
                    public void onError(int code, String message) {
                        // The error message is parsed as an ErrorBean JSON, and only its message
                        // field reaches the caller; a message that is not such JSON is passed as is.
                        callback.onError(code, ErrorBean.messageOf(message));
                    }

                    @Override
                    public void onSuccess(ConfirmOrderReponse reponse) {
                        callback.onSuccess(reponse);
                    }
                });

    }

    public List<SelfAddressResponse.ItemsBean> getSelfAddresses() {
        return selfAddresses;
    }

    /**
     * Runs only when the pre-order has take-their info, and queries the pickup sites for its
     * partionId. No callback is given, so getSelfAddresses returns the previous list until the
     * reply arrives, and a failed request leaves that list unchanged.
     */
    public void loadSelfAddresses() {
        preOrderResponse.DataBean.TakeTheirInfo takeTheirInfo = preOrderData.getTakeTheirInfo();
        if (takeTheirInfo != null) {
            int partionId = takeTheirInfo.getPartionId();
            Map map = new HashMap();
            map.put("partionId", partionId);

            new RetrofitClient.Builder(ApiUrls.selfPickupSite)
                    .params(map)
                    .build2()
                    .get(new ResponseCallback<SelfAddressResponse>() {
                        @Override
                        public void onError(int code, String message) {

                        }

                        @Override
                        public void onSuccess(SelfAddressResponse reponse) {
                            selfAddresses = reponse.getItems();
                        }
                    });
        }
    }
}
