package cg.com.jumax.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cg.com.jumax.R;
import cg.com.jumax.adapter.SessionAdapter;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.requestbean.MessageCountBean;
import cg.com.jumax.response.MessageCountResp;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.OvalTextNum;

import com.qiyukf.unicorn.api.pop.Session;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Message centre: four category rows (discounts, interaction, remind, logistics), each with its
 * unread count, above the customer-service sessions. A row opens that category's list; the right
 * text opens the message settings.
 */
public class MessageActivity extends BaseActivity implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    private OvalTextNum otnDiscounts;
    private OvalTextNum otnInteraction;
    private OvalTextNum otnRemind;
    private OvalTextNum otnLogistics;
    private RecyclerView recyclerView;
    /**
     * Customer-service sessions. The Qiyu SDK stand-in hands out none, so this stays empty.
     */
    private List<Session> sessions = new ArrayList<>();
    private SessionAdapter adapter;

    /**
     * Unread counts in row order, passed on to the category screen as its tab badges.
     */
    private int discounts;
    private int interaction;
    private int remind;
    private int logistics;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        setTopBarWithRightText(R.mipmap.ic_back, "消息中心", "设置");
        otnDiscounts = (OvalTextNum) findViewById(R.id.otn_discounts);
        otnInteraction = (OvalTextNum) findViewById(R.id.otn_interaction);
        otnRemind = (OvalTextNum) findViewById(R.id.otn_remind);
        otnLogistics = (OvalTextNum) findViewById(R.id.otn_logistics);
        findViewById(R.id.rl_discounts).setOnClickListener(this);
        findViewById(R.id.rl_interaction).setOnClickListener(this);
        findViewById(R.id.rl_remind).setOnClickListener(this);
        findViewById(R.id.rl_logistics).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SessionAdapter(sessions);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Reading a category's list marks its messages read, so the counts are asked for again each
     * time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadMessageCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_discounts:
                openCategory(0);
                break;
            case R.id.rl_interaction:
                openCategory(1);
                break;
            case R.id.rl_remind:
                openCategory(2);
                break;
            case R.id.rl_logistics:
                openCategory(3);
                break;
            default:
                // The top bar's back and right text.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onRightClick(View v) {
        ActivityNavigator.getInstance().openMessageSetting(this);
    }

    /**
     * A customer-service session opens the service chat.
     */
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        ActivityNavigator.getInstance().openCustomerService(this);
    }

    private void openCategory(int messageType) {
        ActivityNavigator.getInstance().openMessageCategory(this, messageType, discounts, interaction, remind, logistics);
    }

    /**
     * Asks for the unread count of each of the four types in one request.
     */
    private void loadMessageCount() {
        MessageCountBean bean = new MessageCountBean();
        bean.setReadStatus("UNREAD");
        bean.setSiteMessageTypes(Arrays.asList("DISCOUNTS", "INTERACTION", "REMIND", "LOGISTICS"));
        new RetrofitClient.Builder(ApiUrls.siteMessageCountGroup)
                .jsonBody(bean)
                .build2()
                .post(new ResponseCallback<MessageCountResp>() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.show(MessageActivity.this, message);
                    }

                    @Override
                    public void onSuccess(MessageCountResp data) {
                        MessageCountResp.MessageTypeGroupBean group = data.getMessageTypeGroup();
                        // No group leaves the counts at 0.
                        if (group != null) {
                            discounts = group.getDISCOUNTS();
                            interaction = group.getINTERACTION();
                            remind = group.getREMIND();
                            logistics = group.getLOGISTICS();
                        }
                        otnDiscounts.setNum(discounts);
                        otnInteraction.setNum(interaction);
                        otnRemind.setNum(remind);
                        otnLogistics.setNum(logistics);
                    }
                });
    }
}
