/*
 * Reads the user's total score and exchanges points through a RatingApi model, showing results on
 * a BalanceView.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.RatingApi;
import cg.com.jumax.response.HomeEPointReponse;
import cg.com.jumax.view.BalanceView;


public class ScorePresenter extends BasePresenter<BalanceView> {

    RatingApi model = new RatingApi();

    public ScorePresenter(BalanceView view) {
        super(view);
    }

    public void loadScore() {
        model.fetchSettings(new ResponseCallback<HomeEPointReponse>() {
            @Override
            public void onSuccess(HomeEPointReponse resp) {
                // Chains three getters, so the response must contain data with score info for a
                // total to reach the view.
                getView().showBalanceAction(resp.getData().getScoreInfo().getAllScore());
            }

            @Override
            public void onError(int status, String msg) {
                com.orhanobut.logger.Logger.e(msg, new Object[0]);
                getView().showBalanceError(msg);
            }
        });

    }

    /**
     * score is captured by the callback, so on success the view shows the amount passed in for the
     * exchange, not a freshly fetched total.
     */
    public void exchangeScore(String id, final double score) {
        model.submitDirectionScore(id, score, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String resp) {
                com.orhanobut.logger.Logger.d(resp);
                // Success text goes through showBalanceError, the same method that shows failures.
                getView().showBalanceError("兑换成功");
                getView().showBalance(score);
            }

            @Override
            public void onError(int status, String msg) {
                com.orhanobut.logger.Logger.e(msg, new Object[0]);
                // Exchange errors are parsed as a JSON ErrorBean, while loadScore shows msg raw;
                // text that is not such JSON is shown raw here too.
                String message = ErrorBean.messageOf(msg);
                getView().showBalanceError(message);
            }
        });
    }

}
