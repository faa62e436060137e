/*
 * Sends SMS verification codes and registers a phone account through a LoginPresenter model. Both
 * requests report back through text shown by the ResultView. Only a successful register hides
 * loading and then calls onResultDone.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.presenter.LoginPresenter;
import cg.com.jumax.view.ResultView;
import cg.com.jumax.net.ResponseCallback;

import com.google.gson.Gson;

public class RegisterPresenter extends BasePresenter<ResultView> {
    LoginPresenter model = new LoginPresenter();
    public RegisterPresenter(ResultView view) {
        super(view);
    }

    public void sendVerifyCode(String phone) {
        // No loading indicator is shown for this request.
        model.sendSmsCode(phone, new cg.com.jumax.net.ResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                // The message field of a JSON error text is shown; text Gson cannot parse, or an
                // empty body, is shown raw.
                String message = ErrorBean.messageOf(error);
                getView().showResultMessage(message);
            }

            @Override
            public void onSuccess(String data) {
                getView().showResultMessage("验证码已发送，请注意查收");
            }
        });
    }

    public void register(String phone, String passwd, String verifyCode) {
        getView().showLoading();
        model.bindPhone(phone, passwd, verifyCode, new ResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                // Unlike sendVerifyCode, the error text is shown as received, without extracting a
                // message field.
                getView().showResultMessage(error);
                getView().hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                getView().showResultMessage("注册成功");
                getView().hideLoading();
                // Runs after the success message and hideLoading, so the view has shown both
                // before it finishes.
                getView().onResultDone();
            }
        });
    }
}
