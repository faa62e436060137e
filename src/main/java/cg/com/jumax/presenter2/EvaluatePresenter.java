/*
 * Requests evaluations filtered by status through a ParamPostPresenter model and passes the list
 * to the EvaluateView, using one callback field reused across calls.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.EvaluateListBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.ParamPostPresenter;
import cg.com.jumax.view.EvaluateView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价接口请求
 */
public class EvaluatePresenter extends BasePresenter<EvaluateView>  {
    ResponseCallback evaluateCallback = new ResponseCallback<List<EvaluateListBean>>() {
        @Override
        public void onFailure(int code, String msg) {
            getView().showEvaluateError(msg);
        }

        @Override
        public void onSuccess(List<EvaluateListBean> evaluateBeen) {
            // A null list is dropped without notice, so the view keeps what it showed; an empty
            // list is still shown.
            if (evaluateBeen != null) {
                getView().showEvaluates(evaluateBeen);
            }
        }
    };
    private ParamPostPresenter model = new ParamPostPresenter();

    public EvaluatePresenter(EvaluateView view) {
        super(view);
    }

    public void loadEvaluates(String evaluateStatus) {
        Map<String, String> params = new HashMap<>();
        // evaluateStatus is the only key sent, and it is put even when null.
        params.put("evaluateStatus",evaluateStatus);
        model.submitParams(evaluateCallback, params);
    }
}
