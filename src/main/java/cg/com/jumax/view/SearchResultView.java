/*
 * Delivers the search result as one search goods bean.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.SearchGoodsBean;

public interface SearchResultView extends BaseView {
    void showSearchResult(SearchGoodsBean result);
}
