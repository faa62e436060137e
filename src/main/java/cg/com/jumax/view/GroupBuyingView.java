/*
 * Delivers a list of group buying beans to the screen.
 */
package cg.com.jumax.view;

import cg.com.jumax.bean.GroupBuyingBean;

import java.util.List;

public interface GroupBuyingView extends BaseView {
    void showGroupBuying(List<GroupBuyingBean> groups);
}
