/*
 * Loads the user page through a HomePresenter model and handles daily sign-in. clearCache triggers
 * the model's home-item load, whose result arrives through the shared callback as a List. signIn
 * reads a score from the JSON reply and, when it is positive, updates the user detail from
 * UserManager and shows it.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.presenter.HomePresenter;
import cg.com.jumax.view.UserInfoView;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.utils.UserManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignPresenter extends BasePresenter<UserInfoView> {
    /**
     * Declared before model so the model receives a callback that is already set.
     */
    private ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(Object data) {
            List items = (List) data;
            getView().showUserItems(items);
        }

        @Override
        public void onError(int code, String error) {
            getView().showUserError(error);
        }
    };
    private HomePresenter model = new HomePresenter(callback);

    public SignPresenter(UserInfoView view) {
        super(view);
    }

    public void clearCache() {
        // Forwards only to loadHomeItems; the items come back through callback.
        model.loadHomeItems();
    }

    public void signIn() {
        model.checkSignIn(new ResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                getView().showUserError(error);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // A reply that is not JSON, or has no integer "score", throws JSONException,
                    // which is caught below so the view is left unchanged.
                    JSONObject object = new JSONObject(data);
                    int score = object.getInt("score");
                    // A score of zero or below changes nothing and shows nothing.
                    if(score > 0) {
                        UserDetailBean bean = UserManager.getInstance().getUserDetail();
                        bean.setIsSign(1);
                        // The score is added to the current balance, so 100 points and a score of
                        // 5 give 105.
                        bean.setPointAccount(bean.getPointAccount() + score);
                        getView().showUserDetail(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
