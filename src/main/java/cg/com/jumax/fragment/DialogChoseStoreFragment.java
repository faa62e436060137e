/*
 * Collects contact name, phone, fitting place, date and time for a fitting appointment and sends
 * them out as a TryCommitBean over the default EventBus. Tapping the place, date or time posts an
 * event (codes 105, 106 and 107, each with payload 2). onMessageEvent fills in the values when
 * events 104, 108 or 109 arrive, storing the place id for the submit. Submitting checks the fields
 * in order, posts the bean with code 116 and disables the button until event 117 turns it back on.
 */
package cg.com.jumax.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.event.Message2;
import cg.com.jumax.net.BaseBean;
import cg.com.jumax.requestbean.TryCommitBean;
import cg.com.jumax.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class DialogChoseStoreFragment extends BaseFragment {

    /**
     * Id of the chosen fitting place, set only by event 104; it stays 0 until such an event
     * arrives.
     */
    private long experienceCenterId;

    @Override
    protected void initViews() {
        setTopBar(R.mipmap.ic_back,getString(R.string.detail_make_try),0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_order_try;
    }


    @Override
    protected void initData() {
    }
    @BindView(R.id.ed_contect)
    EditText edContect;
    @BindView(R.id.et_contect_phone)
    EditText etContectPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @OnClick({R.id.tv_address, R.id.tv_date, R.id.tv_time,R.id.tv_commit})
    void setOnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                EventBus.getDefault().post(new Message2(Message2.CODE_105, 2));
                break;
            case R.id.tv_date:
                EventBus.getDefault().post(new Message2(Message2.CODE_106, 2));
                break;
            case R.id.tv_time:
                EventBus.getDefault().post(new Message2(Message2.CODE_107, 2));
                break;
            case R.id.tv_commit:
                tvTime.getText().toString();
                // Fields are checked in screen order and only the first empty one is reported, so
                // one tap shows at most one message.
                if(edContect.getText().toString().isEmpty()){
                   ToastUtils.show(getActivity(),"请输入联系人");
                }else if(etContectPhone.getText().toString().isEmpty()){
                   ToastUtils.show(getActivity(),"请输入联系方式");
                }else if(tvAddress.getText().toString().isEmpty()){
                   ToastUtils.show(getActivity(),"选择试衣点");
                }else if(tvDate.getText().toString().isEmpty()){
                   ToastUtils.show(getActivity(),"选择试衣日期");
                }else if(tvTime.getText().toString().isEmpty()){
                   ToastUtils.show(getActivity(),"选择试衣点时间");
                }else{
                    TryCommitBean tryCommitBean=new TryCommitBean();
                    tryCommitBean.setExperienceCenterId(experienceCenterId);
                    tryCommitBean.setUserName(edContect.getText().toString());
                    tryCommitBean.setCellphone(etContectPhone.getText().toString());
                    tryCommitBean.setFittingAddress(tvAddress.getText().toString());
                    // The fitting time is the date text and the time text joined by one space.
                    tryCommitBean.setFittingTimeStr(tvDate.getText().toString()+" "+tvTime.getText().toString());
                    EventBus.getDefault().post(new Message2(116,tryCommitBean));
                    // Disabling the button after posting keeps repeated taps from sending the bean
                    // again; only event 117 in onMessageEvent turns it back on.
                    tvCommit.setBackgroundColor(Color.parseColor("#999999"));
                    tvCommit.setEnabled(false);
                }
                break;
        }
    }

    @Override
    protected void onRightIconClick(View view) {
        EventBus.getDefault().post(new Message2(Message2.CODE_101,null));
    }

    @Override
    protected void onLeftIconClick(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.isActive();
        // Uses the contact field's window token to hide the keyboard before posting event 103.
        imm.hideSoftInputFromWindow(edContect.getWindowToken(), 0);// 隐藏键盘
        EventBus.getDefault().post(new Message2(Message2.CODE_103, 0));
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // After detaching, this fragment no longer gets EventBus events, so onMessageEvent stops
        // touching its views.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onMessageEvent(Message2 event) {
        if (event.what == Message2.CODE_104) {
            // Event 104 must carry a BaseBean, or this cast throws; its id is kept for the submit
            // and its name is shown as the place.
            BaseBean addressBean = (BaseBean) event.payload;
            experienceCenterId=addressBean.getId();
            tvAddress.setText(addressBean.getName());
            tvAddress.setTextColor(getResources().getColor(R.color.mainYellow));
        }else if (event.what == Message2.CODE_108) {
            String date=(String)event.payload;
            tvDate.setText(date);
            tvDate.setTextColor(getResources().getColor(R.color.mainYellow));
        }else if (event.what == Message2.CODE_109) {
            String time=(String)event.payload;
            tvTime.setText(time);
            tvTime.setTextColor(getResources().getColor(R.color.mainYellow));
        }else if (event.what == 117) {
            tvCommit.setBackgroundColor(Color.parseColor("#CBAF68"));
            tvCommit.setEnabled(true);
        }

    }
}
