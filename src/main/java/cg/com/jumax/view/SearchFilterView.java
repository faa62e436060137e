/*
 * One callback that carries a search's total count, its goods items, and the category and brand
 * lists all at once.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.BrandListBean;
import cg.com.jumax.bean.CategoryListBean;
import cg.com.jumax.bean.SearchGoodsBean;

import java.util.List;

public interface SearchFilterView extends BaseView {
    void showSearchFilters(int totalCount, List<SearchGoodsBean.ItemsBean> items, List<CategoryListBean> categories, List<BrandListBean> brands);
}
