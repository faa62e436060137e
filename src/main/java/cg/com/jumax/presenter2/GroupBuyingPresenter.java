/*
 * Fetches the group-buying list for an id from a model of the same simple name and, on success,
 * hands it straight to the view; errors are ignored.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.GroupBuyingBean;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.view.GroupBuyingView;

import java.util.List;

public class GroupBuyingPresenter extends BasePresenter<GroupBuyingView> {

    /**
     * Fully qualified because this class shares the simple name GroupBuyingPresenter with the
     * model type.
     */
    cg.com.jumax.presenter.GroupBuyingPresenter model = new cg.com.jumax.presenter.GroupBuyingPresenter();

    public GroupBuyingPresenter(GroupBuyingView view) {
        super(view);
    }

    public void loadGroupBuying(int id) {
        model.loadGroupBuyingList(id, new ResponseCallback<List<GroupBuyingBean>>() {
            @Override
            public void onError(int status, String msg) {

            }

            @Override
            public void onSuccess(List<GroupBuyingBean> resp) {
                getView().showGroupBuying(resp);
            }
        });
    }

}
