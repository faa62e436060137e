/*
 * Reads the points settings by GET, and posts a direction with its score as request params to the
 * points detail endpoint. Both replies go to the caller's callback unchanged.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;

import java.util.HashMap;

public class RatingApi extends BasePresenter {

    public void fetchSettings(ResponseCallback callback) {
        new RetrofitClient.Builder(ApiUrls.ejiaPoints)
                .build2()
                .get(callback);
    }

    public void submitDirectionScore(String direction, double score, ResponseCallback callback) {
        params = new HashMap<>();
        params.put("direction", direction);
        params.put("score", score);

        new RetrofitClient.Builder(ApiUrls.ejiaPointsDetail)
                .params(params)
                .build2()
                .post(callback);
    }
}
