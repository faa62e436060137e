/*
 * Dialog on TopBarDialogFragment that lists each ActivityBean's activity name in a vertical
 * RecyclerView and reports the tapped row's position to an OnActivityClickListener. It supplies
 * the layout id and an initView that builds the adapter. The list is passed through a static field
 * set by newInstance, so every instance reads whatever list the latest newInstance call stored.
 */
package cg.com.jumax.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.bean.ActivityBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FixActivityDialog extends TopBarDialogFragment implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Shared by all instances and read when initView builds the adapter.
     */
    private static List<ActivityBean> activityList;

    private ActivityAdapter adapter;

    public static FixActivityDialog newInstance(List<ActivityBean> activitys){
        activityList = activitys;
        return new FixActivityDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_activitys;
    }

    /**
     * Must be set before any row is tapped, because onItemClick calls it directly.
     */
    private OnActivityClickListener listener;

    public void setListener(OnActivityClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The layout manager and adapter must be set before rows can appear, and the item click
        // listener routes taps to onItemClick.
        adapter = new ActivityAdapter(activityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is the row index that BaseQuickAdapter reports, which maps to the same
        // index in activityList.
        listener.onActivityClick(position);
    }

    /**
     * One row layout per ActivityBean, showing only its activity name.
     */
    class ActivityAdapter extends BaseQuickAdapter<ActivityBean,BaseViewHolder>{

        public ActivityAdapter( List<ActivityBean> activitys) {
            super(R.layout.item_activitys_dialog, activitys);
        }

        @Override
        protected void convert(BaseViewHolder holder, ActivityBean item) {
            holder.setText(R.id.tv_activity_name,item.getActivityName());
        }
    }

    public interface OnActivityClickListener{
        void onActivityClick(int position);
    }
}
