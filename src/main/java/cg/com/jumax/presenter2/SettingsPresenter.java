/*
 * Starts a user-detail load through a ProfileApi model; nothing in this class updates the view.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.presenter.ProfileApi;
import cg.com.jumax.view.EmptyView;

public class SettingsPresenter extends BasePresenter<EmptyView> {
    ProfileApi model = new ProfileApi();
    public SettingsPresenter(EmptyView view) {
        super(view);
    }

    public void loadData() {
        model.loadUserDetail();
    }
}
