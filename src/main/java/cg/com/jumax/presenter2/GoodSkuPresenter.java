/*
 * Drives an alternate goods-detail screen through a GoodsDetailPresenterAlt model and a
 * GoodDetailAltView, mirroring the detail presenter action by action. The shared callback, given
 * to the model in the constructor, shows a returned list via showAltItems or an error via
 * showAltError; loadGoodDetail starts such a load without passing its own callback. Other actions
 * pass one-off callbacks that hide loading and report a result or a raw message. A mode value
 * fixed at construction is forwarded only by moveToFavorite, and selectSize and hasSku only read
 * state the model already holds.
 */
package cg.com.jumax.presenter2;

import android.util.Log;

import cg.com.jumax.bean.CommitGoodArgBean;
import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.GoodInfoBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.GoodsDetailPresenterAlt;
import cg.com.jumax.requestbean.TryCommitBean;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.view.GoodDetailAltView;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodSkuPresenter extends BasePresenter<GoodDetailAltView> {

    /**
     * Assigned in the constructor rather than at declaration, so no field-order rule applies here.
     */
    private GoodsDetailPresenterAlt model;
    /**
     * Kept unchanged after construction and sent only with fetchPageByType.
     */
    private int mode;
    /**
     * The success branch casts data to a raw List, so the model must deliver a List here or a
     * ClassCastException follows.
     */
    private ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(Object data) {
            getView().hideLoading();
            List list = (List) data;
            getView().showAltItems(list);
        }

        @Override
        public void onError(int status, String msg) {
            getView().hideLoading();
            // The error body is parsed as a JSON ErrorBean, and only its message reaches the view,
            // or the raw text when it is not such JSON.
            msg = ErrorBean.messageOf(msg);
            getView().showAltError(msg);
        }
    };


    public GoodSkuPresenter(GoodDetailAltView view, int mode) {
        super(view);
        this.mode = mode;
        // The constructor body runs after all field initializers, so callback is already set when
        // it is passed to the model.
        model = new GoodsDetailPresenterAlt(callback);
    }

    /**
     * 查看商品
     */
    public void selectSize(int position) {
        // No request is made; this reads the good info the model kept from its last load. The
        // size-missing text appears only when info exists but its SKU list is null or empty; a
        // null info goes to the else branch and reaches the view as null.
        GoodInfoBean goodInfoBean = model.getGoodInfo();
        if (goodInfoBean != null && (goodInfoBean.getSkuList() == null || goodInfoBean.getSkuList().size() == 0)) {
            getView().showAltAction("尺码不存在");
        } else {
            getView().showAltGoodInfo(goodInfoBean, position);
        }
    }

    public void deleteItem(long favorateId) {
        // Fire-and-forget: no callback is passed and the view is left as it is.
        model.reportView(favorateId);
    }

    public void addToCart(CommitGoodArgBean commitGoodArgBean) {
        getView().showLoading();
        // Success updates the view only when the status string equals "200"; any other value just
        // hides loading. On error, onAltAddCart still runs before the raw message is shown.
        model.addToCart(commitGoodArgBean, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String status) {
                getView().hideLoading();
                if (status.equals("200")) {
                    Log.d("wwwwwww", "onResponse: ");
                    getView().onAltAddCart();
                    getView().showAltAction("已加入购物车");
                }
            }

            @Override
            public void onError(int status, String msg) {
                getView().hideLoading();
                getView().onAltAddCart();
                getView().showAltAction(msg);

            }
        });
    }


    public void bookAppointment(TryCommitBean tryCommitBean) {
        // No loading is shown, so neither branch hides it. Success logs the body, calls
        // onAltCollect and shows the appointment-success text; error also calls onAltReview and
        // logs the unparsed msg.
        model.submitTrial(tryCommitBean, new ResponseCallback<String>() {
            @Override
            public void onError(int status, String msg) {
                // Trial errors are parsed as a JSON ErrorBean, unlike the cart errors, which are
                // shown raw; text that is not such JSON is shown raw too.
                String message = ErrorBean.messageOf(msg);
                getView().showAltAction(message);
                getView().onAltReview();
                com.orhanobut.logger.Logger.e(msg, new Object[0]);
            }

            @Override
            public void onSuccess(String data) {
                com.orhanobut.logger.Logger.d(data);
                getView().onAltCollect();
                getView().showAltAction("预约成功");
            }
        });
    }

    public void loadGoodsCount(Long id) {
        // Sends itemId with the fixed favoriteType "BRAND". A body like {"goodsCount":5} shows 5;
        // a body that is not JSON or lacks that integer key throws JSONException, which is printed
        // and dropped, leaving the old count. Errors are ignored.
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
                    getView().showAltCount(goodsCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public boolean hasSku() {
        // Returns the model's isCollected answer as it stands, with no request.
        return model.isCollected();
    }

    /**
     * Takes a numeric id directly, so unlike the detail presenter's string version there is no
     * parsing step; the result arrives through the shared callback's path.
     */
    public void loadGoodDetail(long id) {
        getView().showLoading();
        model.loadGoodDetail(id);
    }

    public void preOrder(CommitGoodArgBean commitGoodArgBean) {
        getView().showLoading();
        // Both branches call onAltAddCart after hiding loading; only success passes the
        // preOrderResponse on, while error shows msg unparsed.
        model.buyNow(commitGoodArgBean, new ResponseCallback<preOrderResponse>() {
            @Override
            public void onSuccess(preOrderResponse preOrderResponse) {
                getView().hideLoading();
                getView().onAltAddCart();
                getView().showAltPreOrder(preOrderResponse);
            }

            @Override
            public void onError(int status, String msg) {
                getView().hideLoading();
                getView().onAltAddCart();
                getView().showAltAction(msg);
            }
        });
    }


    public void loadFavoriteCount(Long id) {
        Map params = new HashMap<>();
        params.put("itemId", id);
        params.put("favoriteType", "BRAND");
        // Same parameters as loadGoodsCount but sent through submitOrderForm; the integer under
        // favoriteCount goes to showAltStock, and a parse failure is printed and dropped.
        model.submitOrderForm(params, new ResponseCallback<String>() {
            @Override
            public void onError(int ret, String msg) {

            }

            @Override
            public void onSuccess(String resp) {
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    int goodsCount = jsonObject.getInt("favoriteCount");
                    getView().showAltStock(goodsCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void moveToFavorite(long favorateId) {
        // Passes the stored mode along with the id; both callback branches are empty, so the view
        // learns nothing of the outcome and no loading is toggled.
        model.fetchPageByType(favorateId, mode, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(int status, String msg) {
            }
        });
    }

    public void removeFavorite(long favorateId) {
        getView().showLoading();
        // Calls the model's addFavorite despite this method's name; success triggers onAltBuyNow,
        // error shows the raw message.
        model.addFavorite(favorateId, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().hideLoading();
                getView().onAltBuyNow();
            }

            @Override
            public void onError(int status, String msg) {
                getView().hideLoading();
                getView().showAltAction(msg);
            }
        });
    }

    public void finishOrder(long favorateId) {
        getView().showLoading();
        // Calls the model's removeFavorite; success triggers onAltShare, error shows the raw
        // message.
        model.removeFavorite(favorateId, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().hideLoading();
                getView().onAltShare();
            }

            @Override
            public void onError(int status, String msg) {
                getView().hideLoading();
                getView().showAltAction(msg);
            }
        });
    }

}
