/*
 * Lets the user apply for a return or exchange on one order item, reading the item and its whole
 * order as JSON from the launching intent. The presenter supplies the rows. The row at index 1
 * carries a ServiceInfoBean, and every handler edits that shared object: the quantity buttons, the
 * service-type toggles, the style picker result in onSelected and the address result in
 * onActivityResult. The submit button turns that bean into request parameters and PUTs them to the
 * after-sale URL of the order item at selectedItemPosition. A broadcast receiver registered in
 * initView and unregistered in onDestroy can change selectedItemPosition.
 */
package cg.com.jumax.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.ApplyServiceAdapter;
import cg.com.jumax.bean.AfterSaleSkuBean;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.OrderBean;
import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.bean.ServiceInfoBean;
import cg.com.jumax.presenter2.OrderItemPresenter;
import cg.com.jumax.view.ItemListView;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.ChangeGoodDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for applying a return or exchange on one item of an order. It also implements the BaseQuickAdapter.OnItemChildClickListener
 * callback handled in onItemChildClick(...) below.
 */
public class ApplyAfterSaleActivity extends BaseActivity implements ItemListView, ChangeGoodDialog.OnSelectionListener, BaseQuickAdapter.OnItemChildClickListener
{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_after_sale)
    TextView mSubmitBtn;
    private ApplyServiceAdapter adapter;
    /**
     * Starts empty because the adapter is built before data arrives; showItems later swaps in the
     * presenter's list, and all the get(1) reads below go through this field.
     */
    private List<ItemModel> itemList = new ArrayList<>();

    private OrderItemPresenter presenter;
    /**
     * Parsed from the "goodsJSON" extra; its goods count becomes the upper limit for the quantity
     * stepper.
     */
    private OrderBean.OrderItemListBean orderItem;

    private int initialServiceType = 1;
    private int initialGoodsCount = 1;
    private int selectedIndex = 0;
    /**
     * Upper bound for the quantity, e.g. an order item with 3 goods lets the count go no higher
     * than 3.
     */
    private int maxGoodsCount = 0;
    private OrderBean order;
    /**
     * Index into order.getOrderItemList() that names the item being submitted; it stays 0, the
     * first order item, unless a broadcast changes it.
     */
    private int selectedItemPosition;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_apply_after_sale;
    }

    @Override
    protected void initView()
    {
        // Both extras are required: orderItem is dereferenced two lines below and order is used on
        // submit and by the presenter.
        orderItem = new Gson().fromJson(getIntent().getStringExtra("goodsJSON"), OrderBean.OrderItemListBean.class);
        order = new Gson().fromJson(getIntent().getStringExtra("orderJSON"), OrderBean.class);
        maxGoodsCount = orderItem.getGoodsCount();
        setTopBarWithRightText(R.mipmap.ic_back, getString(R.string.choose_service_type), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new ApplyServiceAdapter(itemList, this);
        recyclerView.setAdapter(adapter);
        // Clicks on child views inside rows (stepper, type toggles, style, address) are routed to
        // onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        // The receiver is registered for the life of the screen, so a broadcast can switch the
        // submitted item at any time before submit; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter("jason.broadcast.action");
        registerReceiver(returnAddressReceiver, filter);
        mSubmitBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Assumes showItems has already delivered at least two rows and that row 1 holds
                // the ServiceInfoBean; the other handlers rely on the same layout.
                ServiceInfoBean vo = (ServiceInfoBean) itemList.get(1).data;
                DialogHelper.showLoading(ApplyAfterSaleActivity.this);
                Map<String,Object> params = new HashMap<>();
                String refundType = "";
                // Service type 1 is sent as RETURN_GOODS and 2 as EXCHANGE_GOODS; any other value
                // leaves refundType as an empty string.
                if (vo.getServiceType() == 1)
                {
                    refundType = "RETURN_GOODS";
                }
                else
                if (vo.getServiceType() == 2)
                {
                    refundType = "EXCHANGE_GOODS";
                }
                params.put("refundType", refundType);
                params.put("goodsCount", vo.getGoodsCnt());
                params.put("returnDesc", StringUtils.isBlank(adapter.getRemark()) ? "" : adapter.getRemark());
                params.put("receiveUser", StringUtils.isBlank(vo.getReceiveUser()) ? "" : vo.getReceiveUser());
                params.put("receiveTelephone", StringUtils.isBlank(vo.getReceiveTelephone()) ? "" : vo.getReceiveTelephone());
                params.put("receiveAddress", StringUtils.isBlank(vo.getReceiveAddress()) ? "" : vo.getReceiveAddress());
                // Zero is treated as "not set" for the exchange SKU and the region codes and is
                // sent as "", so a plain return with no style picked sends exchangeSkuId "".
                params.put("exchangeSkuId", vo.getExchangeSkuId() == 0L ? "" : vo.getExchangeSkuId());
                params.put("provinceCode", vo.getProvinceCode() == 0 ? "" : vo.getProvinceCode());
                params.put("cityCode", vo.getCityCode() == 0 ? "" : vo.getCityCode());
                new Gson().toJson(params);
                // The URL takes the sale order item id from the full order at
                // selectedItemPosition, not from orderItem, so a broadcast received earlier
                // decides which item the request targets.
                new RetrofitClient.Builder(String.format(ApiUrls.refundApplyAfterSale, order.getOrderItemList().get(selectedItemPosition).getSaleOrderItemId()))
                        .params(params).build()
                        .put(new ResponseCallback<Object>()
                        {
                            @Override
                            public void onFailure(int errCode, String errMsg)
                            {
                                // The loading dialog must be dismissed on failure as well, or it
                                // would stay over the screen that remains open.
                                DialogHelper.dismissLoading();
                                ToastUtils.show(ApplyAfterSaleActivity.this, errMsg);
                            }

                            @Override
                            public void onSuccess(Object result)
                            {
                                // On success the screen closes itself after the toast.
                                ToastUtils.show(ApplyAfterSaleActivity.this, "提交成功");
                                DialogHelper.dismissLoading();
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    protected void initData()
    {
        // Needs orderItem and order from initView, so it must run after initView has parsed the
        // extras.
        presenter = new OrderItemPresenter(this, orderItem, order);
        presenter.loadOrderItems();
    }

    @Override
    protected void onDestroy()
    {
        // Undoes the registerReceiver from initView before the activity is torn down.
        unregisterReceiver(returnAddressReceiver);
        super.onDestroy();
    }


    // Remembers which item of the order the after-sale request is submitted for
    BroadcastReceiver returnAddressReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // A missing extra gives 0. Out-of-range values are dropped: with two order items,
            // position 5 leaves the current selection as it is.
            int position = intent.getIntExtra("position", 0);
            List<?> orderItems = order == null ? null : order.getOrderItemList();
            if (orderItems != null && position >= 0 && position < orderItems.size())
            {
                selectedItemPosition = position;
            }
        }
    };


    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position)
    {
        // position indexes itemList, and each branch casts that row's data to ServiceInfoBean.
        switch (view.getId())
        {
            case R.id.btn_reduce:
                ServiceInfoBean vo= (ServiceInfoBean) itemList.get(position).data;
                // The count never drops below 1; at 1 the tap is ignored and nothing is redrawn.
                if(vo.getGoodsCnt()>1)
                {
                    vo.setGoodsCnt(vo.getGoodsCnt()-1);
                    baseQuickAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_add:
                vo= (ServiceInfoBean) itemList.get(position).data;
                // Stops at maxGoodsCount; with a limit of 3 and a count of 3, the tap changes
                // nothing.
                if(vo.getGoodsCnt()<maxGoodsCount)
                {
                    vo.setGoodsCnt(vo.getGoodsCnt()+1);
                    baseQuickAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_refund_and_return_the_product:
                vo= (ServiceInfoBean)itemList.get(position).data;
                // Uses the same codes that submit maps to RETURN_GOODS (1) and EXCHANGE_GOODS (2).
                vo.setServiceType(1);
                baseQuickAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_exchange_goods:
                vo= (ServiceInfoBean)itemList.get(position).data;
                vo.setServiceType(2);
                baseQuickAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_choose_style:
                final ServiceInfoBean vo1= (ServiceInfoBean)itemList.get(position).data;

                // Fetches the SKUs of this row's goods before offering a style choice; a failure
                // only shows a toast.
                new RetrofitClient.Builder(String.format(ApiUrls.goodsSkuList, vo1.getGoodsId()))
                        .build()
                        .get(new ResponseCallback<AfterSaleSkuBean>()
                        {
                            @Override
                            public void onFailure(int errCode, String errMsg)
                            {
                                ToastUtils.show(ApplyAfterSaleActivity.this, "获取可选商品失败");
                            }

                            @Override
                            public void onSuccess(AfterSaleSkuBean skuBean)
                            {
                                // An empty SKU list shows a toast instead of the dialog; otherwise
                                // the whole response is handed to the dialog as JSON under the
                                // "skuBean" key.
                                if (skuBean.getGoodsSkuList().size() == 0)
                                {
                                    ToastUtils.show(ApplyAfterSaleActivity.this, "没有其他可选商品");
                                }
                                else
                                {
                                    ChangeGoodDialog dialog = new ChangeGoodDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("skuBean", new Gson().toJson(skuBean));
                                    dialog.setArguments(bundle);
                                    dialog.show(getFragmentManager(), "ChangeGoodDialog");
                                }
                            }
                        });
                break;
            case R.id.ll_reback_address:
                // The chosen address comes back through onActivityResult.
                ActivityNavigator.getInstance().openAddressList(this,0);
                break;
        }

    }
    /**
     * Selection callback for the style dialog: it stores the text and SKU id on row 1, and the SKU
     * id is sent as exchangeSkuId on submit.
     */
    @Override
    public void onSelected(String skuInfo, long skuId)
    {
        // A blank description or SKU id 0 is ignored, so a previous choice is kept.
        if(StringUtils.isBlank(skuInfo)||skuId==0)
        {
            return;
        }
        ServiceInfoBean vo1= (ServiceInfoBean)itemList.get(1).data;
        vo1.setGoodsStyle(skuInfo);
        vo1.setExchangeSkuId(skuId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showItems(List<ItemModel> items)
    {
        // Keeps the field pointing at the same list the adapter now shows, so the later get(1) and
        // get(position) reads find the loaded rows.
        itemList = items;
        adapter.setNewData(items);
    }


    @Override
    public void showLoading()
    {
    }

    @Override
    public void hideLoading()
    {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Switches on resultCode rather than requestCode, so any result returning 0x66 with data
        // is read as an address.
        switch (resultCode){
            case 0x66:
                if(data!=null)
                {

                    ServiceInfoBean vo= (ServiceInfoBean)itemList.get(1).data;
                    // Copies the recipient, phone, province and city names and codes and the
                    // street address onto row 1; the codes are sent on submit unless they are 0.
                    ReceiveAddressBean bean=(ReceiveAddressBean)data.getSerializableExtra("ReceiveAddressBean");
                    vo.setReceiveUser(bean.getReceiverName());
                    vo.setReceiveTelephone(bean.getReceiverCellphone());
                    vo.setProvinceName(bean.getProvinceName());
                    vo.setProvinceCode(bean.getProvinceCode());
                    vo.setCityName(bean.getCityName());
                    vo.setCityCode(bean.getCityCode());
                    vo.setReceiveAddress(bean.getReceiverAddress());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
