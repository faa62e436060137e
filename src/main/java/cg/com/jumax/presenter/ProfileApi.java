/*
 * Refreshes the signed-in member. loadUserDetail fetches the profile with the current token and
 * caches it in UserManager. It then asks for the sign status and writes isSign onto the cached
 * detail. A 401 reply clears the cached user detail, other failures are only logged or ignored,
 * and the sign-status step has no callback.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.UserManager;

import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileApi extends BasePresenter {

    /**
     * signUserId is read from the cached user detail rather than from storeUserId. It therefore
     * relies on loadUserDetail having stored the new profile just before this call. A reply
     * without an integer isSign is printed and leaves isSign unchanged.
     */
    private void syncSignStatus(long storeUserId) {
        params = new HashMap<>();
        params.put("signUserId", UserManager.getInstance().getUserDetail().getStoreUserId());

        new RetrofitClient.Builder(ApiUrls.signStatus)
                .params(params)
                .build2()
                .get(new ResponseCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.e(message, new Object[0]);
                    }

                    @Override
                    public void onSuccess(String reponse) {
                        Logger.d(reponse);
                        try {
                            JSONObject jsonObject = new JSONObject(reponse);
                            int isSign = jsonObject.getInt("isSign");
                            UserManager.getInstance().getUserDetail().setIsSign(isSign);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void loadUserDetail() {
        String token = UserManager.getInstance().getToken();
        new RetrofitClient.Builder(ApiUrls.memberProfile)
                .token(token)
                .build2()
                .get(new ResponseCallback<UserDetailBean>() {
                    @Override
                    public void onError(int code, String message) {
                        // Only 401 clears the cache, and any other code keeps the stored detail.
                        if (code == 401) {
                            UserManager.getInstance().clearUserDetail();
                        }
                    }

                    @Override
                    public void onSuccess(UserDetailBean response) {
                        UserManager.getInstance().setUserDetail(response);
                        syncSignStatus(response.getStoreUserId());
                    }
                });
    }
}
