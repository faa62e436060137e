/*
 * Confirms an order paid in points: initData asks the presenter for the receive address,
 * showSelfAddress records its id (or prompts the user to add one) and then calls presenter.pay,
 * and the presenter later hands over the list rows through showSelfItems. Those rows live in the
 * shared items list that ConfirmOrderAdapter2 renders, and rows are found by item type rather than
 * by fixed position. Row taps, the pickup-site picker, the pickup-time dialog and the results from
 * the address (102), coupon (103) and invoice (104) screens all update fields or rows. The total
 * shown at the bottom is recomputed from the type-18 OrderPriceBean. The commit button packs every
 * field into an OrderConfirmBean for presenter.confirmOrder, and showSelfTime opens the point
 * payment screen with the refreshed total.
 */
package cg.com.jumax.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.ConfirmOrderAdapter2;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.OrderPriceBean;
import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.presenter2.ConfirmOrderPresenter;
import cg.com.jumax.view.SelfAddressView;
import cg.com.jumax.dialog.SelfTimeDialog;
import cg.com.jumax.requestbean.OrderConfirmBean;
import cg.com.jumax.response.SelfAddressResponse;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.CustomDialog;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商品确认订单
 */
public class PointOrderConfirmActivity extends BaseActivity implements ConfirmOrderAdapter2.OnPointChangeListener, SelfAddressView, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycle_confirm_order)
    RecyclerView recyclerContent;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_account_fee)
    TextView tvAccountFee;

    /**
     * Same list instance the adapter is built over in initView, so it is refilled in place and
     * never reassigned; rows are located by item type through findItemPosition.
     */
    private List<ItemModel> items = new ArrayList<>();
    private int couponId;
    private int addressId;
    private String invoiceInformation = "WITHOUT_DRAW_BILL";//发票信息
    private String invoiceTitle = "";//发票抬头
    private String invoiceContent = "";//发票内容
    private String companyName = "";//非个人 企业名称
    private String invoiceTaxpayer = "";//纳税人识别码
    private String paymentMethod = "ONLINE_PAYMENT";//支付方式
    private String distribution = "UNLIMITED";//配送方式
    private int selfPickUp = 0;//是否自提    1  自提    0  不自提 ;

    /**
     * Kept as a field so that an address returned with request code 102 can dismiss the no-address
     * prompt.
     */
    private CustomDialog dialog;

    private ConfirmOrderPresenter presenter;
    private ConfirmOrderAdapter2 adapter;
    private String selfShopAddress;
    /**
     * Replaced whenever showSelfAddresses runs; the picker's selection index points into this
     * list.
     */
    private List<SelfAddressResponse.ItemsBean> selfAddressList = new ArrayList<>();
    private String pickUpTime = "";
    /**
     * Stays null until a site is picked, and showPvOpionSelfTime refuses to open the time dialog
     * while it is null.
     */
    private SelfAddressResponse.ItemsBean selectedSite;
    private String timePoint = "";
    private long selfShopId;

    /**
     * 查找指定类型条目的索引（取最后一个匹配项），未找到时返回 -1
     *
     * @param itemType 条目类型
     */
    private int findItemPosition(int itemType) {
        // Scans the whole list without stopping early, so the last match wins. For example, with
        // row types [15, 17, 18, 18] a search for 18 returns 3, and a search for 99 returns -1.
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == itemType) {
                position = i;
            }
        }
        return position;
    }

    /**
     * 更新地址信息
     */
    private void updateReceiveAddress(ReceiveAddressBean bean) {
        // Assumes a type-15 row exists; with -1 from findItemPosition, items.get throws instead of
        // updating anything.
        int addressPosition = findItemPosition(15);
        items.get(addressPosition).data = bean;
        adapter.notifyItemChanged(addressPosition);
    }

    /**
     * 初始化自提点pick器数据
     */
    private com.bigkoo.pickerview.OptionsPickerView pickerView;

    /**
     * Builds a fresh picker on every call. The callback reads selfAddressList by options1, which
     * matches because showSelfAddresses builds the option strings from that list in the same
     * order. view is the tapped TextView and receives the chosen address text.
     */
    private void showSelfAddressPicker(View view) {
        pickerView = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = selfAddressList.get(options1).getAddress();
                selfShopAddress = tx;
                // Site id, address text and the whole site are all kept: the first two go into the
                // order on commit, and the site is what the pickup-time dialog is built from.
                selfShopId = selfAddressList.get(options1).getSelfPickupSiteId();
                selectedSite = selfAddressList.get(options1);
                ((TextView) view).setText(selfShopAddress);
            }
        })
                .setTitleText("选择自提地点")
                .setContentTextSize(14)
                .setDividerColor(0xFFcccccc)
                .setSelectOptions(0, 1)
                .setBgColor(android.support.v4.content.ContextCompat.getColor(this, R.color.bg_color))
                .setTitleBgColor(0xFFffffff)
                .setTitleColor(0xFF373737)
                .setCancelColor(0xFF087BFF)
                .setSubmitColor(0xFF087BFF)
                .setTextColorCenter(0xff373737)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000)
                .build();
    }

    /**
     * 刷新合计积分，并返回合计值
     */
    private int refreshTotalFee() {
        // Requires a type-18 row whose data is an OrderPriceBean; otherwise the lookup or the cast
        // fails.
        int orderPricePosition = findItemPosition(18);
        OrderPriceBean orderPriceBean = (OrderPriceBean) items.get(orderPricePosition).data;

        int goodsPriceTotalInt = orderPriceBean.getAllAccount();
        int activityFee = orderPriceBean.getActivityFee();
        int discountsFee = orderPriceBean.getDiscountsFee();
        int feeInt = orderPriceBean.getJifenFee();

        int freeTotalInt = orderPriceBean.getTranslateFee();
        // Every fee is subtracted from the goods total, including getTranslateFee. With allAccount
        // 1000, activity 100, discounts 50, jifen 0, take 0 and translate 20, totalInt is 830.
        int totalInt = goodsPriceTotalInt - activityFee - discountsFee - feeInt - orderPriceBean.getTakeFee() - freeTotalInt;
        String sum = StringUtils.formatAmount(totalInt);
        tvAccountFee.setText("合计积分：" + sum);
        return totalInt;
    }

    @Override
    public void onPointChanged(int position, int point) {
    }

    @Override
    public void showSelfTime(long account) {
        // Recomputes the total before navigating, so the payment screen receives the value that
        // includes the latest coupon discount.
        int totalAccount = refreshTotalFee();
        ActivityNavigator.getInstance().openPointPay(this, totalAccount, account);
    }

    @Override
    public void showSelfAddresses(View view, List<SelfAddressResponse.ItemsBean> items) {
        // The presenter's list replaces the current one before the picker is built, so selection
        // indexes refer to these items.
        selfAddressList = items;
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            options1Items.add(items.get(i).getAddress());
        }
        showSelfAddressPicker(view);

        // setPicker and show need the picker that showSelfAddressPicker has just assigned, so that
        // call must come first.
        pickerView.setPicker(options1Items);
        pickerView.show();
    }

    public void updateOrderPrice(OrderPriceBean orderPriceBean, int orderPricePosition) {
        // Replaces the row at the given position with a new type-18 ItemModel wrapping the same
        // bean, then refreshes the footer total from it.
        adapter.setData(orderPricePosition, new ItemModel(18, orderPriceBean));
        refreshTotalFee();
    }

    @Override
    public void showSelfAddress(ReceiveAddressBean info) {
        // With no address, a dialog offers to cancel, which finishes the activity, or to add one,
        // which opens the address list with request code 102 and leaves the dialog open until a
        // result arrives.
        if (info == null) {
            dialog = new CustomDialog().buildCustom(this);
            dialog.setTitle(getString(R.string.dialog_no_address)).setNagButton(getString(R.string.cancle), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    dialog.dismiss();
                }
            }).setNeutralButton(getString(R.string.add), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.getInstance().openAddressList(PointOrderConfirmActivity.this, 102);
                }
            })
                    .show();
        } else {
            addressId = info.getId();
        }
        // Runs in both branches, so the presenter continues even while the no-address dialog is on
        // screen.
        presenter.pay(this);
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The delivery radio buttons only set selfPickUp or distribution, which are read on
        // commit; the remaining ids hand off to the presenter or open another screen with a
        // request code that onActivityResult handles.
        switch (view.getId()) {
            case R.id.rb_kuaidi:
                selfPickUp = 0;
                break;
            case R.id.rb_ziti:
                selfPickUp = 1;
                break;
            case R.id.rb_workday:
                distribution = "WORKING_DAY";
                break;
            case R.id.rb_weekday:
                distribution = "HOLIDAY";
                break;
            case R.id.rb_alltime:
                distribution = "UNLIMITED";
                break;
            case R.id.tv_ziti_address:
                presenter.showSelfAddresses(view);
                break;
            case R.id.tv_ziti_time:
                presenter.showSelfTimeOption(view);
                break;
            case R.id.rl_invoice_layout:
                ActivityNavigator.getInstance().openInvoice(PointOrderConfirmActivity.this, 104);
                break;
            case R.id.ll_youhui_ticket: {
                preOrderResponse.DataBean preOrderInfo = presenter.getPreOrderData();
                ActivityNavigator.getInstance().openDiscounts(PointOrderConfirmActivity.this, preOrderInfo, 103);
                break;
            }
            case R.id.rl_change_address:
                ActivityNavigator.getInstance().openAddressList(PointOrderConfirmActivity.this, 102);
                break;
            default:
                break;

        }
    }

    @Override
    public void showSelfItems(List<ItemModel> items) {
        // The list is cleared and refilled rather than replaced, because the adapter keeps the
        // reference it was given in initView.
        presenter.release();
        this.items.clear();
        this.items.addAll(items);
        preOrderResponse.DataBean.TakeTheirInfo takeTheirInfo = presenter.getPreOrderData().getTakeTheirInfo();
        // When the preorder allows only self pickup (ONLY_SELF), pickup mode is forced on whatever
        // the radio state was.
        if (takeTheirInfo != null && "ONLY_SELF".equals(takeTheirInfo.getSelfPickup())) {
            selfPickUp = 1;
        }
        adapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged so the footer matches the type-18 row that was just
        // loaded.
        refreshTotalFee();
    }

    @Override
    public void showSelfError(String error) {
        ToastUtils.show(this, error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, getString(R.string.order_confirm_title));
        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerContent.setHasFixedSize(true);
        // Click and point-change listeners are attached before the adapter is set; the presenter
        // is created last, and initData relies on it existing.
        adapter = new ConfirmOrderAdapter2(items);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnPointChangeListener(this);
        recyclerContent.setAdapter(adapter);
        presenter = new ConfirmOrderPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.loadReceiveAddress();
    }

    @Override
    public void showLoading() {
        DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissLoading();
    }

    /**
     * 处理收货地址、优惠券和发票页面返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any return with non-null data is applied.
        switch (requestCode) {
            case 102:
                if (data != null) {
                    ReceiveAddressBean addressInfo = (ReceiveAddressBean) data.getSerializableExtra("ReceiveAddressBean");
                    if (addressInfo != null) {
                        // Closes the prompt shown by showSelfAddress when there was no address,
                        // once the user has picked one.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        addressId = addressInfo.getId();
                        updateReceiveAddress(addressInfo);
                    }
                }
                break;
            case 103:
                if (data != null) {
                    int discountsFee = data.getIntExtra("amount", 0);
                    couponId = data.getIntExtra("couponId", 0);

                    // The type-17 row receives the bare discount amount, while the same amount is
                    // written into the OrderPriceBean so the total drops by it. For example, an
                    // amount of 50 lowers a total of 880 to 830.
                    int addressPosition = findItemPosition(17);
                    items.get(addressPosition).data = discountsFee;
                    adapter.notifyItemChanged(addressPosition);

                    int orderPricePosition = findItemPosition(18);
                    OrderPriceBean orderPriceBean = (OrderPriceBean) items.get(orderPricePosition).data;
                    orderPriceBean.setDiscountsFee(discountsFee);
                    updateOrderPrice(orderPriceBean, orderPricePosition);
                }
                break;
            case 104:
                if (data != null) {
                    // getStringExtra returns null for a missing extra, so an absent key replaces
                    // the field's default with null.
                    invoiceInformation = data.getStringExtra("invoiceInformation");
                    invoiceTitle = data.getStringExtra("invoiceTitle");
                    invoiceContent = data.getStringExtra("invoiceContent");
                    companyName = data.getStringExtra("companyName");
                    invoiceTaxpayer = data.getStringExtra("invoiceTaxpayer");
                    int addressPosition = findItemPosition(116);
                    items.get(addressPosition).data = invoiceInformation;
                    adapter.notifyItemChanged(addressPosition);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick
    void setOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_tip_close:
                llTip.setVisibility(View.GONE);
                break;
            case R.id.tv_commit_pay:
                OrderConfirmBean orderConfirmBean = new OrderConfirmBean();
                OrderConfirmBean.BaseInfoBean baseInfo = new OrderConfirmBean.BaseInfoBean();

                // Self pickup needs both a site (selfShopAddress is set only by the picker) and a
                // confirmed time; either gap shows a toast and aborts the submit.
                if (selfPickUp == 1) {
                    if (selfShopAddress == null) {
                        ToastUtils.show(PointOrderConfirmActivity.this, "请选择自提地点");
                        return;
                    }
                    if (pickUpTime.equals("")) {
                        ToastUtils.show(PointOrderConfirmActivity.this, "请选择自提时间");
                        return;
                    }
                    // Reads the pickup name and phone from the EditTexts in adapter row 1, which
                    // must exist and be bound at that moment for the cast and getText to succeed.
                    String ziti_name = ((EditText) adapter.getViewByPosition(recyclerContent, 1, R.id.et_ziti_name)).getText().toString();
                    String ziti_phone = ((EditText) adapter.getViewByPosition(recyclerContent, 1, R.id.et_ziti_phone)).getText().toString();
                    baseInfo.setReceiver(ziti_name);//自提姓名
                    baseInfo.setCellphone(ziti_phone);//自提电话
                }

                // These fields are sent whether or not pickup is chosen, so the pickup time, site
                // id and address go out with their current values even for courier delivery.
                baseInfo.setCouponId(couponId);//使用优惠券id
                baseInfo.setCompanyName(companyName);//公司名称
                baseInfo.setInvoiceContent(invoiceContent);//发票内容
                baseInfo.setInvoiceInformation(invoiceInformation);//发票信息
                baseInfo.setInvoiceTaxpayer(invoiceTaxpayer);//纳税人识别码
                baseInfo.setInvoiceTitle(invoiceTitle);//发票抬头
                baseInfo.setPaymentMethod(paymentMethod);//支付方式
                baseInfo.setDistribution(distribution);//配送时间
                baseInfo.setBuyerRemark("");//备注
                baseInfo.setReceiverAddressId(addressId);//收货人地址id
                baseInfo.setRegion("");//地区
                baseInfo.setSelfPickUp(selfPickUp);//是否自提(1自提0不自提)
                baseInfo.setPickUpTime(pickUpTime);
                baseInfo.setTimePoint(timePoint);
                baseInfo.setSelfShopId(selfShopId);
                baseInfo.setSelfShopAddress(selfShopAddress);

                orderConfirmBean.setBaseInfo(baseInfo);

                presenter.confirmOrder(orderConfirmBean);
                break;
        }
    }

    @Override
    public void showPvOpionSelfTime(View view) {
        TextView tx = (TextView) view;
        // The time dialog is built from the chosen site, so a site must be picked first.
        if (selectedSite == null) {
            showSelfError("请选择一个自提地点");
        } else {
            final SelfTimeDialog selfTimeDialog = SelfTimeDialog.newInstance(selectedSite);
            selfTimeDialog.setListener(new SelfTimeDialog.SelfTimeListener() {
                @Override
                public void onCancel() {
                    selfTimeDialog.dismiss();
                }

                @Override
                public void onConfirm(String pickTime, String timePoints) {
                    // Blank date or time keeps the dialog open with a toast; the fields and the
                    // TextView change only when both are present.
                    if (StringUtils.isBlank(pickTime)) {
                        ToastUtils.show(PointOrderConfirmActivity.this, "请选择自提日期");
                        return;
                    }
                    if (StringUtils.isBlank(timePoints)) {
                        ToastUtils.show(PointOrderConfirmActivity.this, "请选择自提时间");
                        return;
                    }

                    pickUpTime = pickTime;
                    timePoint = timePoints;
                    selfTimeDialog.dismiss();
                    tx.setText(pickTime + "  " + timePoints);
                }
            });

            selfTimeDialog.show(getFragmentManager(), "SelfTimeDialog");
        }
    }
}
