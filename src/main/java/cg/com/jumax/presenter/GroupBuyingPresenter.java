/*
 * Loads group activities and reshapes each one into a GroupBuyingBean for display. Every goods
 * entry is given the highest discount tier its existing quantity reaches, the activity's duration
 * is computed, and the goods are split into pages of six.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.bean.ActivityDiscountRespsBean;
import cg.com.jumax.bean.ActivityGoodsInfosBean;
import cg.com.jumax.bean.GroupBuyingBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.response.GroupGoodListBean;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyingPresenter extends BasePresenter {


    /**
     * activityId picks the list endpoint: -1 sends nothing, 0 loads the group-on list and 1 loads
     * the spell-order list.
     */
    public void loadGroupBuyingList(int activityId,ResponseCallback callback) {
        String url = null;
        switch (activityId) {
            case -1:
                return;
            case 0:
                url = ApiUrls.groupOnList;
                break;
            case 1:
                url = ApiUrls.spellOrderList;
                break;
        }
        new RetrofitClient.Builder(url)
                .build2()
                .get(new ResponseCallback<List<GroupGoodListBean>>() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.e(message, new Object[0]);
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(List<GroupGoodListBean> response) {
                        List<GroupBuyingBean> list = new ArrayList<>();


                        // Each server group becomes one GroupBuyingBean, in the same order as the
                        // response.
                        for (int i = 0; i < response.size(); i++) {
                            GroupGoodListBean groupGoodListBean = response.get(i);
                            List<ActivityDiscountRespsBean> discountResps = groupGoodListBean.getActivityDiscountResps();
                            List<ActivityGoodsInfosBean> goodsInfos = groupGoodListBean.getActivityGoodsInfos();
                            for (int j = 0; j < goodsInfos.size(); j++) {
                                int numberRequire = goodsInfos.get(j).getExistingQuantity();
                                ActivityDiscountRespsBean discount = null;
                                // Walks the tiers in their listed order and keeps the last one
                                // whose fullValue does not exceed the quantity, stopping at the
                                // first that does. For example, with tiers at 2, 5 and 10 and a
                                // quantity of 6, it keeps 5; a quantity of 1 breaks at once and
                                // leaves null. Tiers are expected in ascending fullValue order.
                                for (ActivityDiscountRespsBean d : discountResps) {
                                    if (d.fullValue > numberRequire) break;
                                    discount = d;
                                }
                                goodsInfos.get(j).setActivityDiscountRespsBean(discount);
                            }
                            int goodSize = goodsInfos.size();
                            GroupBuyingBean groupBuyingBean = new GroupBuyingBean();
                            groupBuyingBean.setGoodsCover(groupGoodListBean.getActivityImg());
                            // Duration is end minus start, in whatever unit the two times use.
                            groupBuyingBean.setTime(groupGoodListBean.getActivityEndtime() - groupGoodListBean.getActivityStarttime());
                            List<GroupBuyingBean.GoodsPagesBean> pages = new ArrayList<>();
                            int size = 6;
                            for (int j = 0; j < goodSize; j += 6) {
                                GroupBuyingBean.GoodsPagesBean pagesBean = new GroupBuyingBean.GoodsPagesBean();

                                // Only the last page can be short. With 14 goods the pages cover 0
                                // to 6, 6 to 12 and 12 to 14, and with 0 goods there are no pages.
                                // Each page is a subList view of goodsInfos.
                                if (j + 6 > goodSize) size = goodSize - j;
                                List<ActivityGoodsInfosBean> subList = goodsInfos.subList(j, j + size);
                                pagesBean.setGoods(subList);
                                pages.add(pagesBean);
                            }

                            groupBuyingBean.setGoodsPages(pages);

                            list.add(groupBuyingBean);

                        }

                        // The callback receives the converted list, which is empty when the
                        // response is.
                        callback.onSuccess(list);
                    }
                });
    }


}
