/*
 * Receives the outcome of a QQ share: on completion it reads openid and access_token from the
 * result as a JSONObject, on error it logs the message, and on cancel it does nothing.
 */
package cg.com.jumax.share;

import com.orhanobut.logger.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QqShareListener implements IUiListener {

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(Object object) {

        try {
            // Both keys are required, and a missing one throws JSONException, which is caught and
            // printed.
            String openid = ((JSONObject) object).getString("openid");
            String accessToken = ((JSONObject) object).getString("access_token");

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError error) {
        Logger.e(error.errorMessage, new Object[0]);
    }
}
