/*
 * Bottom dialog with a wheel of five fixed reason strings and a complete button. onCreateView
 * reads the "event_message" int argument, styles the window and binds views, onStart stretches it
 * to screen width, and onViewCreated fills the wheel before wiring listeners. That order matters,
 * because the wheel's starting item is computed from reasons.size(). Tapping complete dismisses
 * the dialog and posts a Message2 with the argument type and the chosen text on the default
 * EventBus.
 */
package cg.com.jumax.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cg.com.jumax.R;
import cg.com.jumax.event.Message2;
import cg.com.jumax.utils.ScreenUtils;
import cg.com.jumax.utils.StringUtils;
import cg.com.mylibrary.pickview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DialogFragmentChooseReason extends DialogFragment {


    @BindView(R.id.wheelview)
    WheelView wheelView;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;

    /**
     * Copied unchanged into the posted Message2.
     */
    private int reasonType;

    private List<String> reasons = new ArrayList<>();

    /**
     * Null until the wheel reports a selection.
     */
    private String selectedReason;

    private void setupListeners() {
        tvTopbarRight.setText(getString(R.string.complete));
        tvTopbarRight.setTextColor(ContextCompat.getColor(getActivity(), R.color.text));
        tvTopbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // With no scroll, the wheel still sits on index 2, which is the same text as this
                // fallback, so the posted reason matches what is shown.
                if (StringUtils.isBlank(selectedReason)) {
                    selectedReason = "卖家缺货";
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new Message2(reasonType, selectedReason));
            }
        });

        wheelView.setCyclic(false);
        // With five reasons this is 5 / 2 = 2, the middle item.
        wheelView.setCurrentItem(reasons.size() / 2);
        wheelView.setOnItemSelectedListener(new com.bigkoo.pickerview.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // The text is read back from the adapter at the selected index.
                selectedReason = wheelView.getAdapter().getItem(i).toString();
            }
        });

    }


    private void loadReasons() {
        // Clearing first keeps a recreated view from listing the reasons twice.
        reasons.clear();
        reasons.add("我不想买了");
        reasons.add("信息填写错误，重新拍");
        reasons.add("卖家缺货");
        reasons.add("同城见面交易");
        reasons.add("其他原因");
        wheelView.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<String>(reasons, reasons.size()));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments Bundle must be present; if the key is missing, getInt returns 0.
        reasonType = getArguments().getInt("event_message");//从上一级界面传过来的类型

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //去除Dialog的Title
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //去掉dialog的一些默认的边距
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getDialog().getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Touches outside do not close the dialog, so it closes through the complete button.
        getDialog().setCanceledOnTouchOutside(false);

        View view = inflater.inflate(R.layout.fragment_dialog_choose_reason, container);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Set after super.onStart, which shows the dialog, so the full-width size applies to the
        // live window.
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()), WindowManager.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadReasons();
        setupListeners();
    }
}
