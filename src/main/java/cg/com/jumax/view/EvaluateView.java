/*
 * Delivers a list of evaluate beans, or an error message.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.EvaluateListBean;

import java.util.List;

public interface EvaluateView extends BaseView {
    void showEvaluates(List<EvaluateListBean> evaluates);

    void showEvaluateError(String message);
}
