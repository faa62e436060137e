/*
 * Builds the home item list and posts the sign request. loadHomeItems fills a fresh list with four
 * fixed-type entries, the first carrying the current user's details. It then requests suggestions,
 * appends one type-23 entry per suggestion, and delivers the whole list to the callback given to
 * the constructor. checkSignIn posts the current user's store user id to the sign URL and reports
 * to its own callback.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.SuggestBean;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePresenter extends BasePresenter {

    private List<ItemModel> items = new ArrayList();

    public HomePresenter(ResponseCallback e) {
        super(e);
    }

    public void loadHomeItems() {
        // The list is replaced on every call, and the response handler closes over this local
        // reference. A response to an earlier call therefore appends to that call's list, not to
        // the newest one.
        final List<ItemModel> items = new ArrayList();
        this.items = items;

        UserDetailBean bean = UserManager.getInstance().getUserDetail();

        items.add(new ItemModel(20, bean));
        items.add(new ItemModel(21, null));
        items.add(new ItemModel(22, null));
        items.add(new ItemModel(1, null));


        params = new HashMap();
        params.put("partionId", "");

        new RetrofitClient
                .Builder(ApiUrls.homepageSuggest)
                .params(params)
                .build2()
                .get(new ResponseCallback<List<SuggestBean>>() {
                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code, message);
                    }

                    @Override
                    public void onResponse(List<SuggestBean> suggestBeans) {
                        // A null suggestion list still delivers the four fixed entries.
                        if (suggestBeans != null) {
                            for (int i = 0; i < suggestBeans.size(); i++) {
                                SuggestBean sb = suggestBeans.get(i);
                                items.add(new ItemModel(23, sb));
                            }
                        }

                        callback.onResponse(items);
                    }
                });
    }

    public void checkSignIn(ResponseCallback<String> callback) {
        params = new HashMap();
        params.put("signUserId", UserManager.getInstance().getUserDetail().getStoreUserId());

        new RetrofitClient
                .Builder(ApiUrls.sign)
                .params(params)
                .build2()
                .post(callback);
    }
}
