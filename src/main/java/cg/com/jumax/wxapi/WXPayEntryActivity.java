package cg.com.jumax.wxapi;

import cg.com.jumax.event.Message2;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat delivers its payment result to this activity, which takes WeChat's intents as
 * WXEntryActivity does. The result's errCode (0 paid, -1 failed, -2 cancelled) is posted as text
 * in Message2 121.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new Message2(121, String.valueOf(resp.errCode)));
        }
        finish();
    }
}
