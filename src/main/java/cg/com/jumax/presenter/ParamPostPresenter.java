package cg.com.jumax.presenter;

import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;

import java.util.Map;

public class ParamPostPresenter extends BasePresenter {
    public void submitParams(ResponseCallback c, Map<String, String> params) {
        // params go to evaluateQuery through the builder, and the request is sent as a get.
        new RetrofitClient.Builder(ApiUrls.evaluateQuery)
            .params(params)
            .build2()
            .get(c);
    }
}
