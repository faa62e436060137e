/*
 * Backs a profile screen with one RegionApi. Region loading and both region lists pass straight
 * through, and saving sends a field map, reporting only failures to the PayView.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.gaoBean;
import cg.com.jumax.presenter.RegionApi;
import cg.com.jumax.view.PayView;
import cg.com.jumax.net.ResponseCallback;

import java.util.List;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<PayView> {
    RegionApi categoryModel = new RegionApi();

    public UserInfoPresenter(final PayView view) {
        super(view);
    }

    public void refreshCategories() {
        categoryModel.loadRegions();
    }

    public void saveCategories (Map<String, String> map){
        // The empty onSuccess means a saved profile gives no view call. Only failures, cleaned by
        // ErrorBean.messageOf, reach showPayError.
        categoryModel.updateProfileDetail(map, new ResponseCallback<String>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                errorMessage = ErrorBean.messageOf(errorMessage);
                getView().showPayError(errorMessage);
            }

            @Override
            public void onSuccess(String response) {

            }
        });

    }

    /**
     * Returns RegionApi's list directly on each call, and no loading state is kept here.
     */
    public List<gaoBean> getCategoryList() {
        return categoryModel.getProvinces();
    }

    public List<List<gaoBean>> getCategoryGroups() {
        return categoryModel.getCities();
    }

}
