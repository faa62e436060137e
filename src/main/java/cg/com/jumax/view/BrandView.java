/*
 * Brand callbacks for screen beans, plain name strings, an error message, and recommended-brand
 * responses.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.BrandScreenBean;
import cg.com.jumax.response.RecommendBrandResp;

import java.util.List;

public interface BrandView extends BaseView {
    void showBrandScreens(List<BrandScreenBean> screens);

    void showBrandNames(List<String> names);

    void showBrandError(String message);

    void showRecommendBrands(List<RecommendBrandResp> brands);
}
