/*
 * Drives a goods-detail screen by forwarding each user action to a GoodsDetailPresenter2 model and
 * turning its asynchronous answers into calls on GoodDetailView. The shared callback is given to
 * the model when the field is built, and it shows a returned list as detail items or an error
 * message; selectSizeById starts such a load without passing a callback of its own. The other
 * requests pass one-off callbacks, and most of them show loading before the call and hide it in
 * both branches. selectSize and hasSku only read state the model already holds.
 */
package cg.com.jumax.presenter2;

import android.util.Log;

import cg.com.jumax.bean.CommitGoodArgBean;
import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.GoodInfoBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.GoodsDetailPresenter2;
import cg.com.jumax.requestbean.TryCommitBean;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.view.GoodDetailView;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodDetailPresenter extends BasePresenter<GoodDetailView> {
    private ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(Object data) {
            getView().hideLoading();
            List list = (List) data;
            getView().showDetailItems(list);
        }

        @Override
        public void onError(int status, String msg) {
            getView().hideLoading();
            // The error body is parsed as a JSON ErrorBean, and only its message reaches the view,
            // or the raw text when it is not such JSON.
            msg = ErrorBean.messageOf(msg);
            getView().showDetailError(msg);
        }
    };

    /**
     * Must stay below callback; moved above it, the model would be built with a null callback.
     */
    private GoodsDetailPresenter2 model = new GoodsDetailPresenter2(callback);

    public GoodDetailPresenter(GoodDetailView view) {
        super(view);
    }

    /**
     * 查看商品
     */
    public void selectSize(int position) {
        // No request is made; this reads the good info the model kept from its last detail load.
        // The size-missing message appears only when that info exists but its SKU list is null or
        // empty. When the info itself is null, the else branch runs and the view receives null
        // along with position.
        GoodInfoBean goodInfoBean = model.getGoodInfo();
        if (goodInfoBean != null && (goodInfoBean.getSkuList() == null || goodInfoBean.getSkuList().size() == 0)) {
            getView().showDetailAction("尺码不存在");
        } else {
            getView().showGoodInfo(goodInfoBean, position);
        }
    }

    public void deleteItem(long favorateId) {
        // Fire-and-forget: no callback is passed and the view is not updated here.
        model.reportView(favorateId);
    }

    public void addToCart(CommitGoodArgBean commitGoodArgBean) {
        getView().showLoading();
        // On success the view changes only if the returned status string is exactly "200"; any
        // other status just hides loading. On error, onDetailAddCart still runs before the raw
        // message is shown.
        model.addToCart(commitGoodArgBean, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String status) {
                getView().hideLoading();
                if (status.equals("200")) {
                    Log.d("wwwwwww", "onResponse: ");
                    getView().onDetailAddCart();
                    getView().showDetailAction("已加入购物车");
                }
            }

            @Override
            public void onError(int status, String msg) {
                getView().hideLoading();
                getView().onDetailAddCart();
                getView().showDetailAction(msg);

            }
        });
    }


    public void bookAppointment(TryCommitBean tryCommitBean) {
        // No loading is shown, so neither branch hides it. Success logs the body, calls
        // onDetailCollect and shows the appointment-success text; error also calls onDetailReview
        // and logs the unparsed msg.
        model.submitTrial(tryCommitBean, new ResponseCallback<String>() {
            @Override
            public void onError(int status, String msg) {
                // Trial errors are parsed as a JSON ErrorBean, unlike the cart errors, which are
                // shown raw; text that is not such JSON is shown raw too.
                String message = ErrorBean.messageOf(msg);
                getView().showDetailAction(message);
                getView().onDetailReview();
                com.orhanobut.logger.Logger.e(msg, new Object[0]);
            }

            @Override
            public void onSuccess(String data) {
                com.orhanobut.logger.Logger.d(data);
                getView().onDetailCollect();
                getView().showDetailAction("预约成功");
            }
        });
    }

    public void loadGoodsCount(Long id) {
        // The raw map carries itemId and the fixed favoriteType "BRAND". A body such as
        // {"goodsCount":12} shows 12; a body without that integer key, or one that is not JSON,
        // throws JSONException, which is only printed, so the view keeps its old count. Errors are
        // ignored entirely.
        Map params = new HashMap<>();
        params.put("itemId", id);
        params.put("favoriteType", "BRAND");
        model.submitForm(params, new ResponseCallback<String>() {
            @Override
            public void onError(int ret, String msg) {

            }

            @Override
            public void onSuccess(String resp) {
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    int goodsCount = jsonObject.getInt("goodsCount");
                    getView().showDetailCount(goodsCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void selectSizeById(String position) {
        getView().showLoading();
        // position must be a decimal integer string, for example "42" gives id 42; other text
        // makes Integer.valueOf throw NumberFormatException after loading is already shown.
        int id = Integer.valueOf(position);
        model.loadGoodDetail(id);
    }

    public boolean hasSku() {
        // Returns the model's isCollected answer as it stands, with no request.
        return model.isCollected();
    }

    public void preOrder(CommitGoodArgBean commitGoodArgBean) {
        getView().showLoading();
        // Both branches call onDetailAddCart after hiding loading; only success hands the
        // preOrderResponse to the view, while error shows msg unparsed.
        model.buyNow(commitGoodArgBean, new ResponseCallback<preOrderResponse>() {
            @Override
            public void onSuccess(preOrderResponse preOrderResponse) {
                getView().hideLoading();
                getView().onDetailAddCart();
                getView().showDetailPreOrder(preOrderResponse);
            }

            @Override
            public void onError(int status, String msg) {
                getView().hideLoading();
                getView().onDetailAddCart();
                getView().showDetailAction(msg);
            }
        });
    }


    public void loadFavoriteCount(Long id) {
        // Same parameters as loadGoodsCount, but sent through submitOrderForm; the integer read
        // from key favoriteCount goes to showDetailStock, and a missing key is printed and
        // dropped.
        Map params = new HashMap<>();
        params.put("itemId", id);
        params.put("favoriteType", "BRAND");
        model.submitOrderForm(params, new ResponseCallback<String>() {
            @Override
            public void onError(int ret, String msg) {

            }

            @Override
            public void onSuccess(String resp) {
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    int goodsCount = jsonObject.getInt("favoriteCount");
                    getView().showDetailStock(goodsCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void moveToFavorite(long favorateId) {
        getView().showLoading();
        // Calls the model's addFavorite; success triggers onDetailBuyNow, error shows the raw
        // message.
        model.addFavorite(favorateId, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().hideLoading();
                getView().onDetailBuyNow();
            }

            @Override
            public void onError(int status, String msg) {
                getView().hideLoading();
                getView().showDetailAction(msg);
            }
        });
    }

    public void finishOrder(long favorateId) {
        getView().showLoading();
        // Calls the model's removeFavorite; success triggers onDetailShare, error shows the raw
        // message.
        model.removeFavorite(favorateId, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().hideLoading();
                getView().onDetailShare();
            }

            @Override
            public void onError(int status, String msg) {
                getView().hideLoading();
                getView().showDetailAction(msg);
            }
        });
    }


}
