/*
 * Screen that supplies its layout through getLayoutId and offers one action, returnHome, which
 * goes back to MainActivity. The click wiring for returnHome is done by TestActivity2_ViewBinding.
 */
package cg.com.jumax.test;

import android.content.Intent;

import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.activity.BaseActivity;
import cg.com.jumax.activity.MainActivity;

public class TestActivity2 extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_2;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick
    void returnHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes activities above an existing MainActivity in its task, bringing it
        // forward instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
