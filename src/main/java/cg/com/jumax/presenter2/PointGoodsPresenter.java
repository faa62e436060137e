/*
 * Loads point-goods categories and their goods through a PointSearchPresenter. loadCategories
 * turns each category in the response into a BaseBean for the tabs and starts a goods search for
 * the first category. searchPointGoods can also be called on its own for any category and price
 * range. Errors from both requests are ignored.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.PointSearchBean;
import cg.com.jumax.presenter.PointSearchPresenter;
import cg.com.jumax.view.PointGoodsView;
import cg.com.jumax.net.BaseBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.response.PointGoodResp;
import cg.com.jumax.response.PointGoodsTabResp;

import java.util.ArrayList;
import java.util.List;

public class PointGoodsPresenter extends BasePresenter<PointGoodsView>{
    private List<BaseBean> categories;

    PointSearchPresenter model = new PointSearchPresenter();
    public PointGoodsPresenter(PointGoodsView view) {
        super(view);
    }

    public void loadCategories() {
        // The list is replaced at the start of each call, so tabs from an earlier load are not
        // repeated.
        categories = new ArrayList<>();
        model.loadPointList(new ResponseCallback<PointGoodsTabResp>() {
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onSuccess(PointGoodsTabResp data) {
                List<PointGoodsTabResp.DataBean> list = data.getData();
                // The first category's goods are requested before the tabs are shown, when the
                // list holds at least one entry.
                if (!list.isEmpty()) {
                    searchPointGoods(list.get(0).getCategoryId(), null, null);
                }
                // Each tab bean copies only the category name and categoryId; the categories keep
                // the response's order.
                for (int i = 0; i < list.size(); i++) {
                    String name = list.get(i).getName();
                    BaseBean b = new BaseBean();
                    b.setName(name);
                    b.setId(list.get(i).getCategoryId());
                    categories.add(b);
                }

                //给出加载界面项
                getView().showPointGroups(categories);
            }
        });
    }

    /**
     * The price bounds go through as given; loadCategories passes null for both.
     */
    public void searchPointGoods(long categoryId, String minPrice, String maxPrice) {
        PointSearchBean bean = new PointSearchBean();
        bean.setCategorySearchId(categoryId);
        bean.setMaxPrice(maxPrice);
        bean.setMinPrice(minPrice);
        // Goods from the response go straight to showPointGoods; no paging or filtering is done
        // here.
        model.searchPoints(bean, new ResponseCallback<PointGoodResp>() {
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onSuccess(PointGoodResp data) {
                List<PointGoodResp.ItemsBean> list = data.getItems();
                getView().showPointGoods(list);
            }
        });
    }
}
