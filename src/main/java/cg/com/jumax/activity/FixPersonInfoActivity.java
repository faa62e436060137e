/*
 * Edits a single profile field. The intent extras give the title, the hint and the field key, and
 * the save action in the top bar PUTs the typed text under that key to the member profile endpoint
 * with the user's token. On success the matching field of the cached user detail is updated and
 * stored again, a nickname change is also posted on EventBus, and the screen closes.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

// 个人信息更改
public class FixPersonInfoActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Holds the "type" intent extra, which is both the request parameter name and the selector for
     * which cached field to update.
     */
    private String fieldKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fix_person_info;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        String hint = getIntent().getStringExtra("hint");
        fieldKey = getIntent().getStringExtra("type");
        setTopBarWithRightText(R.mipmap.ic_back, title, getString(R.string.save));

        etContent.setHint(hint);
    }

    @Override
    protected void initData() {

    }

    private void updateField(final String value) {
        // The cached user is read before the request is sent, and the same object is changed and
        // saved in the callback.
        final UserDetailBean user = UserManager.getInstance().getUserDetail();
        String token = UserManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        params.put(fieldKey, value);
        new RetrofitClient.Builder(ApiUrls.memberProfile).token(token).params(params).build2().put(new ResponseCallback<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.show(FixPersonInfoActivity.this, ErrorBean.messageOf(message));
            }

            @Override
            public void onSuccess(String data) {
                Logger.d(data);
                // Only nickname, fullName, idCardNo and email update the cache. For any other key
                // the server is still sent the value, but the cached user is saved back unchanged.
                if (fieldKey.equals("nickname")) {
                    user.setNickname(value);
                    EventBus.getDefault().post(new Message2(118, value));
                } else if (fieldKey.equals("fullName")) {
                    user.setFullName(value);
                } else if (fieldKey.equals("idCardNo")) {
                    user.setIdCardNo(value);
                } else if (fieldKey.equals("email")) {
                    user.setEmail(value);
                }
                UserManager.getInstance().setUserDetail(user);
                finish();
            }
        });
    }

    @Override
    protected void onRightClick(View v) {
        String content = etContent.getText().toString();
        // Only an exactly empty string is refused, so a field of spaces passes and is sent. When
        // the key is email, the text must also pass StringUtils.isEmail.
        if (!content.equals("")) {
            if (fieldKey.equals("email") && !StringUtils.isEmail(content)) {
                ToastUtils.show(this, "邮箱格式有误");
            } else {
                updateField(content);
            }
        } else {
            ToastUtils.show(this, "内容不能为空");
        }
    }


}
