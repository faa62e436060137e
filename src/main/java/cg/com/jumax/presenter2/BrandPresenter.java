/*
 * Turns three model requests into calls on the BrandView: each public method passes an anonymous
 * ResponseCallback to the shared model field, and every failure goes to showBrandError with the
 * message. Successes go to showBrandNames, showRecommendBrands or, after flattening,
 * showBrandScreens. The callbacks call getView() when the reply arrives, so the view must still be
 * attached then.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.BrandScreenBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.view.BrandView;
import cg.com.jumax.response.BrandListResp;
import cg.com.jumax.response.RecommendBrandResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌
 */
public class BrandPresenter extends BasePresenter<BrandView> {
    /**
     * One model instance per presenter; every load method below sends its request through it.
     */
    cg.com.jumax.presenter.BrandPresenter model = new cg.com.jumax.presenter.BrandPresenter();

    public BrandPresenter(BrandView view) {
        super(view);
    }

    public void loadLetters() {
        model.loadBrandAdverts(new ResponseCallback<List<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                getView().showBrandError(msg);
            }

            @Override
            public void onSuccess(List<String> result) {
                getView().showBrandNames(result);
            }
        });
    }

    public void loadBrandScreen() {
        model.loadBrandList(new ResponseCallback<List<BrandListResp>>() {
            @Override
            public void onFailure(int code, String msg) {
                getView().showBrandError(msg);
            }

            @Override
            public void onSuccess(List<BrandListResp> result) {
                // Flattens the letter groups into one row per brand, and each row carries its
                // group's letter as index; e.g. group A with 2 brands and group B with 1 give 3
                // rows, indexed A, A, B, in reply order.
                List<BrandScreenBean> screenBeans = new ArrayList<BrandScreenBean>();
                for (int i = 0; i < result.size(); i++) {
                    String letter = result.get(i).getLetter();
                    List<BrandListResp.BrandArrayBean> arrayBeans = result.get(i).getBrandArray();
                    for (int k = 0; k < arrayBeans.size(); k++) {
                        BrandScreenBean brandScreenBean = new BrandScreenBean();
                        brandScreenBean.setIndex(letter);
                        brandScreenBean.setName(arrayBeans.get(k).getName());
                        brandScreenBean.setUrl(arrayBeans.get(k).getIcon());
                        brandScreenBean.setBrandId(arrayBeans.get(k).getBrandId());
                        screenBeans.add(brandScreenBean);
                    }
                }
                // An empty result still reaches the view, as an empty list.
                getView().showBrandScreens(screenBeans);
            }
        });
    }

    public void loadRecommendBrands() {
        model.loadRecommendBrands(new ResponseCallback<List<RecommendBrandResp>>() {
            @Override
            public void onFailure(int code, String msg) {
                getView().showBrandError(msg);
            }

            @Override
            public void onSuccess(List<RecommendBrandResp> result) {
                getView().showRecommendBrands(result);
            }
        });
    }
}
