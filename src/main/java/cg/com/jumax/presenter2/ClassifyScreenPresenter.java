/*
 * Shows category filters from a CategoryFilterPresenter model: loadClassifyScreen requests the
 * categories for an id and then asks the model for child items, while bindClassifyScreen reads the
 * children for an id straight from the model without sending a request.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.ClassifyScreenBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.CategoryFilterPresenter;
import cg.com.jumax.view.ClassifyView;

import java.util.List;

public class ClassifyScreenPresenter extends BasePresenter<ClassifyView> {
    CategoryFilterPresenter model = new CategoryFilterPresenter();

    public ClassifyScreenPresenter(ClassifyView view) {
        super(view);
    }

    public void loadClassifyScreen(int categoryId) {
        model.loadCategories(categoryId, new ResponseCallback<List<ClassifyScreenBean>>() {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(List<ClassifyScreenBean> result) {
                getView().showClassifyScreens(result);
                // Runs after showClassifyScreens in the same reply, so model.getChildItems is read
                // only once this reply has arrived.
                getView().showClassifyChildren(model.getChildItems());
            }
        });
    }

    public void bindClassifyScreen(int categoryId) {
        List<cg.com.jumax.response.ClassifyResp.DataBean.ChildrenBeanX> children = model.getChildrenAt(categoryId);
        getView().showClassifyChildren(children);
    }
}
