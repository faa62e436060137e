/*
 * Posts a logout request carrying the stored token. Only on a successful response does it clear
 * local user state through UserManager and forward the response. Errors are passed on without
 * touching local state.
 */
package cg.com.jumax.presenter;

import android.util.Log;

import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.UserManager;

public class LogoutPresenter extends BasePresenter {

    public void logout(ResponseCallback<String> callback) {
        String token = UserManager.getInstance().getToken();

        new RetrofitClient
                .Builder(ApiUrls.logout)
                .token(token)
                .build2()
                .post(new ResponseCallback<String>() {
                          @Override
                          public void onError(int code, String message) {
                              callback.onError(code, message);
                          }

                          @Override
                          public void onResponse(String s) {
                              Log.d("wwwwwwwwwwwwww", "onResponse: " + s);
                              // Local state is cleared before the caller sees the response, so the
                              // caller's handler already finds the user logged out.
                              UserManager.getInstance().logout();
                              callback.onResponse(s);
                          }
                      });
    }
}
