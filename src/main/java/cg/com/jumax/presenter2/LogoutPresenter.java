/*
 * Runs a logout through the model's logout call, showing loading while it runs and calling
 * onCompleted only when it succeeds.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.view.CompleteView;
import cg.com.jumax.net.ResponseCallback;

public class LogoutPresenter extends BasePresenter<CompleteView> {
    cg.com.jumax.presenter.LogoutPresenter model = new cg.com.jumax.presenter.LogoutPresenter();
    public LogoutPresenter(CompleteView view) {
        super(view);
    }

    public void logout() {
        getView().showLoading();
        model.logout(new ResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                // A failed logout only removes the loading indicator; no message is shown and
                // onCompleted is not called.
                getView().hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                getView().hideLoading();
                getView().onCompleted();
            }
        });
    }
}
