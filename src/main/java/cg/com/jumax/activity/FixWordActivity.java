/*
 * Changes the login password. The first field is sent as the current password and the second as
 * the new one, in a PUT to the member password endpoint with passwordType "LOGIN". The commit
 * click first checks that both fields are non-blank, and the callback then shows the server
 * message on failure or closes the screen on success.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

//修改登录密码
public class FixWordActivity extends BaseActivity {

    @BindView(R.id.et_once)
    EditText etOnce;
    @BindView(R.id.et_twice)
    EditText etTwice;

    private void showToast(String msg) {
        ToastUtils.showMessage(this, msg);
    }

    /**
     * No token is set on this request.
     */
    private void changePassword(String oldORpaw, String newPaw) {
        Map<String, Object> params = new HashMap<>();
        params.put("passwordType", "LOGIN");
        params.put("password", oldORpaw);
        params.put("newPassword", newPaw);
        new RetrofitClient.Builder(ApiUrls.memberPassword).params(params).build2().put(new ResponseCallback<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                Logger.d(message);
                showToast(message);
            }

            @Override
            public void onSuccess(String data) {
                Logger.d(data);
                showToast("修改成功");
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fix_word;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "修改登录密码");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_commit)
    void setOnclick(View v) {
        String oncePW = etOnce.getText().toString();
        String twicePW = etTwice.getText().toString();
        // The current password is checked first, so when both fields are blank the user is asked
        // for that one before the new one.
        if (!StringUtils.isBlank(oncePW)) {
            if (!StringUtils.isBlank(twicePW)) {
                changePassword(oncePW, twicePW);
            } else {
                showToast("请输入新登录密码");
            }
        } else {
            showToast("请输入原登录密码");
        }
    }
}
