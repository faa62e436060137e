/*
 * Classify callbacks: screen beans, and the nested ChildrenBeanX list from ClassifyResp data.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.ClassifyScreenBean;
import cg.com.jumax.response.ClassifyResp;

import java.util.List;

public interface ClassifyView extends BaseView {
    void showClassifyScreens(List<ClassifyScreenBean> screens);

    void showClassifyChildren(List<ClassifyResp.DataBean.ChildrenBeanX> children);
}
