/*
 * Lets the user pick one of six fixed refund reasons in a list dialog and broadcasts the choice
 * over EventBus. The caller passes the preselected reason's index in the arguments. initData
 * builds the six beans, marks that one selected and refreshes the adapter created in initView. A
 * tap moves the single selected flag to the tapped row, closes the dialog and posts a Message2
 * with CODE_110 carrying the chosen bean.
 */
package cg.com.jumax.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.RefundReasonAdapter;
import cg.com.jumax.bean.RefundReasonBean;
import cg.com.jumax.event.Message2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RefundReasonDialog extends TopBarDialogFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycle_promotion)
    RecyclerView recycleView;

    RefundReasonAdapter adapter;

    /**
     * Backing list shared with the adapter; each bean's position in the list equals its index
     * field, 0 to 5.
     */
    private List<RefundReasonBean> reasons = new ArrayList<>();

    private int position;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_promotion;
    }

    private int selectedIndex;

    @Override
    protected void initView() {
        setTopBar(0, getString(R.string.apply_exchange_goods), null);
        // getArguments must be non-null; a missing "index" key reads as 0, which selects the first
        // reason.
        selectedIndex = getArguments().getInt("index");
        position = getArguments().getInt("position");
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setHasFixedSize(true);
        adapter = new RefundReasonAdapter(reasons);
        adapter.setOnItemClickListener(this);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Clears every flag before setting the tapped one, so exactly one reason stays selected.
        // The adapter parameter shadows the field.
        for (RefundReasonBean reason : reasons) {
            reason.setSelect(false);
        }
        reasons.get(i).setSelect(true);
        Log.e("---","---"+reasons.get(i).isSelect());
        adapter.notifyDataSetChanged();
        dismiss();
        EventBus.getDefault().post(new Message2(Message2.CODE_110, reasons.get(i)));

    }

    @Override
    protected void initData() {
        RefundReasonBean bean = new RefundReasonBean();
        bean.setReason("多拍/错拍/不想要");
        bean.setIndex(0);
        bean.setSelect(false);
        reasons.add(bean);
        RefundReasonBean bean1 = new RefundReasonBean();
        bean1.setReason("质量问题");
        bean1.setIndex(1);
        bean1.setSelect(false);
        reasons.add(bean1);
        RefundReasonBean bean2 = new RefundReasonBean();
        bean2.setReason("商品与描述不符");
        bean2.setIndex(2);
        bean2.setSelect(false);
        reasons.add(bean2);
        RefundReasonBean bean3 = new RefundReasonBean();
        bean3.setReason("快递无跟踪记录");
        bean3.setIndex(3);
        bean3.setSelect(false);
        reasons.add(bean3);
        RefundReasonBean bean4 = new RefundReasonBean();
        bean4.setReason("发错货");
        bean4.setIndex(4);
        bean4.setSelect(false);
        reasons.add(bean4);
        RefundReasonBean bean5 = new RefundReasonBean();
        bean5.setReason("其他");
        bean5.setIndex(5);
        bean5.setSelect(false);
        reasons.add(bean5);
        // selectedIndex must be 0 to 5, or get throws IndexOutOfBoundsException.
        reasons.get(selectedIndex).setSelect(true);
        adapter.notifyDataSetChanged();
    }
}
