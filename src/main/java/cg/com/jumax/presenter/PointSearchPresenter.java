package cg.com.jumax.presenter;

import cg.com.jumax.bean.PointSearchBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;

public class PointSearchPresenter extends BasePresenter {
    /**
     * The whole bean goes in as the JSON body. The callback gets the raw response, with no
     * checks.
     */
    public void searchPoints(PointSearchBean bean, ResponseCallback callback) {
        new RetrofitClient.Builder(ApiUrls.clubGoodsSearch)
                .jsonBody(bean)
                .build2()
                .post(callback);
    }

    public void loadPointList(ResponseCallback callback) {
        new RetrofitClient.Builder(ApiUrls.clubTreeCategory)
                .build2()
                .get(callback);
    }
}
