/*
 * Lists orders for one status tab, with paging and per-row actions. initViews reads the tab index,
 * initData turns it into a status filter and asks OrderListPresenter for the first page, and
 * showOrderList either replaces the list or appends a page, depending on isRefreshing. Row buttons
 * act by the order's show status: they open a reason dialog, start payment, confirm receipt, open
 * evaluation, or delete the row locally. Results come back through Message2 events: one whose what
 * equals the int value of createTime carries the chosen reason, and what 113 reloads from the
 * first page.
 */
package cg.com.jumax.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.OrderListAdapter;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.bean.OrderListBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.presenter2.OrderListPresenter;
import cg.com.jumax.view.OrderListView;
import cg.com.jumax.dialog.DialogFragmentChooseReason;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.CustomDialog;
import cg.com.jumax.utils.CustomToast;
import cg.com.jumax.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged order list filtered by orderType. Button clicks inside a row are handled in onItemChildClick(), row
 * clicks in onItemClick(), and load-more in onLoadMoreRequested().
 */
public class OrderListFragment extends BaseListFragment implements OrderListView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private OrderListPresenter presenter;
    /**
     * Tab index from the arguments; values 0 to 4 pick a filter in initData, and any other value
     * leaves statusFilter at its initial empty string.
     */
    private int orderType = 0;

    /**
     * Rows behind the adapter, indexed by adapter position in the click handlers; a full reload
     * reassigns it to the list in the response.
     */
    private List<OrderBean> orderItems=new ArrayList<>();
    /**
     * Read from the arguments in initAdapter; it picks point payment over normal payment and is
     * passed to the adapter and to the detail screen.
     */
    private boolean isAgentMode;
    /**
     * saleOrderId and currentStatus are saved from the row when the reason dialog opens, and are
     * read when the dialog's reply event arrives.
     */
    private long saleOrderId;
    private String currentStatus;
    /**
     * Creation time in milliseconds; its int value is both the dialog's event_message argument and
     * the what value matched in messageEventBus, tying each reply to this fragment instance.
     */
    private long createTime;
    /**
     * The first request starts at offset 0 and asks for pageSize items, which is 10.
     */
    private int pageStart = 0;
    private int pageSize =10;
    /**
     * Set once in initData and reused by every later page and reload, so all requests stay on the
     * same tab's filter.
     */
    private String statusFilter="";

    @BindView(R.id.empty_img)
    ImageView emptyView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Set to true by onLoadMoreRequested so the next result is appended; only the two reload paths
     * set it back to false.
     */
    private boolean isRefreshing = false;
    /**
     * Pages already shown; starts at 1 for the first page, grows with each appended page, and goes
     * back to 1 on reload.
     */
    private int  pageNumber=1;
    private DialogFragmentChooseReason reasonDialog;

    @Override
    protected void initViews() {
        super.initViews();
        // getArguments() must not be null here, so this fragment has to be created with an
        // arguments bundle.
        orderType = getArguments().getInt(ActivityNavigator.KEY_CONTENT_TYPE, 0);
        presenter = new OrderListPresenter(this, isAgentMode);

        reasonDialog =new DialogFragmentChooseReason();
        // Taken once per fragment instance, so the int tag used for the reason dialog stays fixed
        // for this fragment's life.
        createTime = System.currentTimeMillis();

    }


    public void setHeaderClickListener(View.OnClickListener onClickListener) {

    }



    @Override
    public void showOrderDetail(OrderBean data) {
        // Posts the saved order id, cut to int, as one event, then what 113, which messageEventBus
        // handles by reloading the first page.
        EventBus.getDefault().post(new Message2(new Long(saleOrderId).intValue(), null));
        EventBus.getDefault().post(new Message2(113, null));
        ToastUtils.showSuccess(getActivity(), getString(R.string.cancel_order_success));
    }


    @Override
    public void showOrderList(OrderListBean data) {


        // isRefreshing set means a load-more page, so items are appended. Otherwise the list is
        // replaced. An empty appended page is also reported through adapter.loadMoreEnd(true).
        if(isRefreshing){
            // The raw Collection cast lets the response items be passed to the raw-typed adapter's
            // addData.
            adapter.addData((Collection)data.getItems());
            pageNumber++;
            // An empty page ends load-more for good, though pageNumber has already been
            // incremented for it.
            if(data.getItems().size()==0){
                adapter.loadMoreEnd(true);
            }
        }else{
            // Reassigning orderItems makes later clicks index into the new rows rather than the
            // previous list.
            orderItems =data.getItems();
            adapter.setNewData(orderItems);
            isRefreshing =false;

        }

        // The empty-state decision looks at orderItems, not at the page just received.
        if(orderItems.size()==0){
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrderListError(String msg) {
        Log.e("222",msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
        // The order is captured as final so that dialog callbacks that run later act on the row
        // that was clicked.
        final OrderBean order = orderItems.get(position);

        switch (view.getId()) {
            // Left button: a pre-pay order opens the reason dialog, a pre-accept order shows a
            // toast, and a completed order asks before deleting.
            case R.id.tv_left:

                if(TextUtils.equals(orderItems.get(position).getShowStatus(),OrderListPresenter.prePayStatus)){

                    saleOrderId =order.getSaleOrderId();
                    currentStatus =order.getShowStatus();
                    Bundle bundle = new Bundle();
                    // createTime's int value goes to the dialog as event_message so its reply can
                    // be recognised in messageEventBus.
                    bundle.putInt("event_message",new Long(createTime).intValue());
                    reasonDialog.setArguments(bundle);
                    reasonDialog.show(getChildFragmentManager(), "DialogFragmentChooseReason");
                }else if(TextUtils.equals(orderItems.get(position).getShowStatus(),OrderListPresenter.preAcceptStatus)){
                    //查看物流
                    ToastUtils.show(getActivity(),"查看物流");
                }else if(TextUtils.equals(orderItems.get(position).getShowStatus(),OrderListPresenter.completeStatus)){
                    final CustomDialog dialog = new CustomDialog().buildDefault(getActivity());
                    dialog.setTitle(getString(R.string.delete_order_warning_1)).setMessage(getString(R.string.delete_order_warning_2)).setNeutralButton(getString(R.string.delete), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion here only removes the row from orderItems and redraws; no
                            // presenter call is made.
                            orderItems.remove(position);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                            CustomToast.makeText(getActivity(), getString(R.string.delete_success), "", Toast.LENGTH_SHORT).show();
                        }
                    }).show();


                }

                break;
            case R.id.tv_right:
                    if(TextUtils.equals(orderItems.get(position).getShowStatus(),OrderListPresenter.prePayStatus)){

                        // The amount is cut to int by Double.intValue before it is passed on, so
                        // 99.9 becomes 99.
                        if(isAgentMode) {
                            ActivityNavigator.getInstance().openPointPay(getActivity(), new Double(order.getFinalTotalAmount()).intValue(), order.getSaleOrderId());
                        }else{
                            ActivityNavigator.getInstance().openPay(getActivity(), new Double(order.getFinalTotalAmount()).intValue(),order.getSaleOrderId());
                        }

                    }else if(TextUtils.equals(orderItems.get(position).getShowStatus(),OrderListPresenter.preAcceptStatus)){

                        final CustomDialog dialog = new CustomDialog().buildDefault(getActivity());
                        dialog.setTitle(getString(R.string.received_order_warning)).setMessage("").setNeutralButton(getString(R.string.ensure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is removed locally first, then presenter.cancelOrder is
                                // called with the sale order id as a string.
                                orderItems.remove(position);
                                adapter.notifyDataSetChanged();
                                dialog.dismiss();
                                presenter.cancelOrder(String.valueOf(order.getSaleOrderId()));
                            }
                        }).show();


                    }else if(TextUtils.equals(orderItems.get(position).getShowStatus(),OrderListPresenter.preEvaluateStatus)){

                        ActivityNavigator.getInstance().openEvaluateList(getActivity());

                    }else if(TextUtils.equals(orderItems.get(position).getShowStatus(),OrderListPresenter.cancelStatus)){
                        final CustomDialog dialog = new CustomDialog().buildDefault(getActivity());
                        dialog.setTitle(getString(R.string.delete_order_warning_1)).setMessage(getString(R.string.delete_order_warning_2)).setNeutralButton(getString(R.string.delete), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderItems.remove(position);
                                adapter.notifyDataSetChanged();
                                dialog.dismiss();
                                CustomToast.makeText(getActivity(), getString(R.string.delete_success), "", Toast.LENGTH_SHORT).show();
                            }
                        }).show();
                    }

                break;
        }

        setHeaderClickListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

        // The clicked position is broadcast before the detail screen is opened.
        Intent intent = new Intent("robin.broadcast.action");
        intent.putExtra("position", (position));
        Log.e("lllllllllllllllll"  ,position+"");

        getActivity().sendBroadcast(intent);
        // The detail screen gets the tab type, the order id as a string, and the agent flag.
        ActivityNavigator.getInstance().openOrderDetail(getActivity(),orderType,String.valueOf(orderItems.get(position).getSaleOrderId()), isAgentMode);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initData() {
        // Cleared before the first request, so a repeated initData call does not keep earlier
        // rows.
        orderItems.clear();

        // Tab index to status filter: 0 means no filter, and 1 to 4 map to the presenter's status
        // constants.
        if (orderType == 0) {
            statusFilter = "";
        } else if (orderType == 1) {
            statusFilter = OrderListPresenter.statusTwo;
        } else if (orderType == 2) {
            statusFilter = OrderListPresenter.statusFour;
        } else if (orderType == 3) {
            statusFilter = OrderListPresenter.statusEight;
        }else if (orderType == 4) {
            statusFilter = OrderListPresenter.statusSix;
        }
        presenter.loadOrderList(pageStart,pageSize, statusFilter);

    }

    @Override
    protected void initAdapter() {
        // The flag is read before the adapter is built, because OrderListAdapter takes it in its
        // constructor.
        isAgentMode = getArguments().getBoolean(ActivityNavigator.KEY_IS_POINT_STORE,false);
        adapter = new OrderListAdapter(orderItems, isAgentMode);
        adapter.setOnItemClickListener(this);
        // Load-more is attached to this class's own recyclerView field, which
        // OrderListFragment_ViewBinding binds.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onOrderListEmpty() {
        // Resets paging and reloads from offset 0 with 16 items, so the next result replaces the
        // list rather than being appended.
        ToastUtils.showSuccess(getActivity(), getString(R.string.take_goods_success));
        isRefreshing =false;
        pageNumber =1;
        presenter.loadOrderList(0,16,statusFilter);
    }

    @Override
    public void onLoadMoreRequested() {
        // The offset for this request is computed from pageNumber before any increment, so the
        // first load-more asks from offset 10.
        isRefreshing =true;
        // The offset is pageNumber times pageSize. The first load-more requests from 10, the next
        // from 20. pageNumber advances when a requested page arrives.
        presenter.loadOrderList(pageNumber*pageSize,pageSize, statusFilter);
        // The loading indicator is ended right after the request is sent, not when the page
        // arrives.
        adapter.loadMoreComplete();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(Message2 event) {
        // Only events tagged with this instance's createTime int count as dialog replies; a null
        // payload means no reason was returned, so nothing is submitted.
        if(event.what == new  Long(createTime).intValue()) {
            if(event.payload !=null){
                presenter.submitRemark(""+saleOrderId,currentStatus,event.payload.toString());
            }
            //这里是关闭订单的 dialog操作
        }else if(event.what ==113){
            // Same reset as onOrderListEmpty: clear append mode, go back to page 1, and reload 16
            // items from offset 0.
            isRefreshing  =false;
            pageNumber =1;
            presenter.loadOrderList(0, 16, statusFilter);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching after super.onDestroyView() stops the presenter from calling back into a view
        // that no longer exists.
        this.presenter.detachView();
    }


    @Override
    public void onResume() {

       super.onResume();

    }

}
