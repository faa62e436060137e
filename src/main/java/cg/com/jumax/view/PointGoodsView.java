/*
 * Point goods callbacks: groups as a generic BaseBean list, and PointGoodResp items.
 */
package cg.com.jumax.view;

import cg.com.jumax.net.BaseBean;
import cg.com.jumax.response.PointGoodResp;

import java.util.List;

public interface PointGoodsView extends BaseView {
    void showPointGroups(List<BaseBean> groups);

    void showPointGoods(List<PointGoodResp.ItemsBean> goods);
}
