/*
 * Drives the order confirmation screen: a presenter fills the list of order items, and this
 * activity reacts to taps in that list, to pickers and dialogs, and to results from the address,
 * coupon and invoice screens. It patches single items in the shared item list and recomputes the
 * payable total each time. Items are found by their numeric type, and the type-18 item carries the
 * OrderPriceBean that every fee calculation reads. Choices such as pickup mode, delivery time,
 * coupon, invoice, points and pickup site are kept in fields and only read when the pay button
 * builds an OrderConfirmBean and hands it to the presenter.
 */
package cg.com.jumax.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.ConfirmOrderAdapter;
import cg.com.jumax.bean.ItemModel;
import cg.com.jumax.bean.OrderPriceBean;
import cg.com.jumax.bean.ReceiveAddressBean;
import cg.com.jumax.presenter2.OrderConfirmPresenter;
import cg.com.jumax.view.SelfAddressView;
import cg.com.jumax.dialog.SelfTimeDialog;
import cg.com.jumax.requestbean.OrderConfirmBean;
import cg.com.jumax.response.SelfAddressResponse;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.CustomDialog;
import cg.com.jumax.utils.DialogHelper;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's point and child-click callbacks and the presenter's view interface, so
 * both ConfirmOrderAdapter and OrderConfirmPresenter call back into this activity.
 */
public class OrderConfirmActivity extends BaseActivity implements ConfirmOrderAdapter.PointChangeListener, SelfAddressView, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {


  @BindView(R.id.recycle_confirm_order) RecyclerView recyclerContent;
  @BindView(R.id.ll_tip) LinearLayout llTip;
  @BindView(R.id.tv_account_fee) TextView tvAccountFee;

  OrderConfirmPresenter confirmPresenter;

  /**
   * Backing list shared with ConfirmOrderAdapter, which is built on this same instance in
   * initView; it is refilled in place so the adapter sees changes after its notify calls.
   */
  private List<ItemModel> itemModels = new ArrayList<>();
  private ConfirmOrderAdapter confirmAdapter;
  private OptionsPickerView addressPicker;
  private List<SelfAddressResponse.ItemsBean> selfAddresses = new ArrayList<>();
  private CustomDialog noAddressDialog;
  /**
   * Set together with selfShopAddress and selectedSite when a pickup site is picked;
   * selfShopAddress stays null until then, which the pay button checks.
   */
  private long selfShopId;
  private String selfShopAddress;
  /**
   * Start at a no-invoice value and empty strings, and are replaced as a group by the invoice
   * screen's result for request 104.
   */
  private String invoiceInformation = "WITHOUT_DRAW_BILL", invoiceTitle = "", invoiceContent = "",
      companyName = "", invoiceTaxpayer = "";//发票信息
  /**
   * Points sent with the order, capped at the user's holdings in onPointChanged.
   */
  private double memberPoint;
  private String paymentMethod = "ONLINE_PAYMENT", distribution = "UNLIMITED";
  private int receiveAddressId;
  /**
   * 0 means courier delivery and 1 self pickup; set by the radio buttons and forced to 1 when the
   * pre-order allows only self pickup.
   */
  private int selfPickUp = 0;
  /**
   * Stay empty until the time dialog confirms; the pay button rejects an empty pickUpTime in
   * pickup mode.
   */
  private String pickUpTime = "", timePoint = "";
  private int couponId;
  private SelfAddressResponse.ItemsBean selectedSite;

  /**
   * Needs a whole-string match of 11 digits starting with 1 and then one of 3, 4, 5, 7 or 8:
   * "13812345678" passes, while "12812345678" and any 10-digit number fail; null or empty returns
   * false before the regex runs.
   */
  public static boolean isValidPhone(String str) {
    if (TextUtils.isEmpty(str)) {
      return false;
    } else {
      String regex = "[1][34578]\\d{9}";
      return str.matches(regex);
    }
  }

  /**
   * Scans the whole list and keeps overwriting the index, so it returns the last match: types [15,
   * 18, 18] give 2. It returns -1 when no item has the type, and every caller indexes the list
   * with the result directly, so the item must be present.
   */
  private int findItemIndexByType(int itemType) {
    int updateIndex = -1;
    for (int position = 0; position < itemModels.size(); position++) {
      if (itemModels.get(position).getItemType() == itemType) {
        updateIndex = position;
      }
    }
    return updateIndex;
  }

  //更新配送信息数据
  private void updateAddressItem(ReceiveAddressBean data) {
    // Replaces the data of the type-15 item with the chosen address and redraws only that row.
    int addressIndex = findItemIndexByType(15);
    itemModels.get(addressIndex).data = data;
    confirmAdapter.notifyItemChanged(addressIndex);
  }

  //选择自提点
  private void showSelfPickupPicker(View tv) {
    // A new picker is built on each call and bound to the tapped text view, so the chosen address
    // is written back into that row.
    addressPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
      @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // With an empty or null address list the picker still shows one blank entry, so picking it
        // gives options1 = 0, lands here, and nothing is stored.
        if (selfAddresses == null || options1 < 0 || options1 >= selfAddresses.size()) {
          return;
        }
        selfShopAddress = selfAddresses.get(options1).getAddress();
        selfShopId = selfAddresses.get(options1).getSelfPickupSiteId();
        selectedSite = selfAddresses.get(options1);
        ((TextView) tv).setText(selfShopAddress);
      }
    }).setTitleText("选择自提地点")
        .setContentTextSize(14)
        .setDividerColor(0xffcccccc)
        .setSelectOptions(0, 1)
        .setBgColor(ContextCompat.getColor(this, R.color.bg_color))
        .setTitleBgColor(0xffffffff)
        .setTitleColor(0xff373737)
        .setCancelColor(0xff087bff)
        .setSubmitColor(0xff087bff)
        .setTextColorCenter(0xff373737)
        .isCenterLabel(false)
        .setLabels("", "", "")
        .setBackgroundId(0x66000000)
        .build();
  }

  /**
   * Computing the fee also refreshes the bottom total text; payment opens with that fee and the
   * time passed in by the presenter.
   */
  @Override public void showSelfTime(long time) {
    int fee = updateAccountFee();//结算费用
    ActivityNavigator.getInstance().openPay(this, fee, time);
  }

  //自提点选择
  @Override public void showSelfAddresses(View view,
      List<SelfAddressResponse.ItemsBean> addresses) {
    selfAddresses = addresses;
    List<String> list = new ArrayList<>();
    // selfAddresses keeps the list as given, null or empty included, for the bounds check in the
    // selection handler.
    if (addresses == null || addresses.size() == 0) {
      list.add("");
    } else {
      for (int i = 0; i < addresses.size(); i++) {
        list.add(addresses.get(i).getAddress());
      }
    }
    // The picker must be built before setPicker and show, since showSelfPickupPicker replaces
    // addressPicker.
    showSelfPickupPicker(view);
    addressPicker.setPicker(list);
    addressPicker.show();
  }

  /**
   * Swaps in a new type-18 item at the given position and recomputes the total; position must be
   * the price item's index.
   */
  public void updatePriceItem(OrderPriceBean data, int position) {
    confirmAdapter.setData(position, new ItemModel(18, data));
    updateAccountFee();//更新结算费用
  }

  /**
   * The points deduction goes into the price bean first, then memberPoint is capped by the user's
   * holdings: maxPoint 500 with 300 points held shows a toast and stores 300, while maxPoint 200
   * stores 200.
   */
  @Override public void onPointChanged(int finallyPoint, int maxPoint) {
    //更新积分
    int feeIndex = findItemIndexByType(18);
    OrderPriceBean priceBean = (OrderPriceBean) itemModels.get(feeIndex).data;
    priceBean.setJifenFee(finallyPoint);
    updatePriceItem(priceBean, feeIndex);
    double userPoint = UserManager.getInstance().getUserDetail().getPointAccount();//用户持有积分
    if (maxPoint > userPoint) {
      ToastUtils.show(OrderConfirmActivity.this, "积分不足,最多可用" + userPoint);
      memberPoint = userPoint;
    } else {
      memberPoint = maxPoint;
    }
  }

  //显示收货地址
  @Override public void showSelfAddress(ReceiveAddressBean address) {
    // With no address, a dialog offers to leave the screen or open the address list with request
    // 102, whose result dismisses this dialog in onActivityResult.
    if (address == null) {//没有地址
      noAddressDialog = new CustomDialog().buildCustom(this);
      noAddressDialog.setTitle(getString(R.string.dialog_no_address))
          .setNagButton(getString(R.string.cancle), new View.OnClickListener() {
            @Override public void onClick(View v) {
              finish();
              noAddressDialog.dismiss();
            }
          })
          .setNeutralButton(getString(R.string.add), new View.OnClickListener() {
            @Override public void onClick(View v) {
              ActivityNavigator.getInstance().openAddressList(OrderConfirmActivity.this, 102);
            }
          })
          .show();
    } else {
      receiveAddressId = address.getId();
    }
    // Runs whether or not an address was found.
    confirmPresenter.chooseAddress(this);//选择配送地址
  }

  @Override
  public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    // The radio buttons only set fields read later by the pay button; the other cases hand off to
    // the presenter or open screens whose results come back through onActivityResult with the
    // request code given.
    switch (view.getId()) {
      case R.id.rb_kuaidi:  //快递
        selfPickUp = 0;
        break;
      case R.id.rb_ziti:    //自提
        selfPickUp = 1;
        break;
      case R.id.rb_workday:  //工作日送货
        distribution = "WORKING_DAY";
        break;
      case R.id.rb_weekday:  //节假日送货
        distribution = "HOLIDAY";
        break;
      case R.id.rb_alltime:  //任意时间段
        distribution = "UNLIMITED";
        break;
      case R.id.tv_ziti_address:  //自提地点
        confirmPresenter.showSelfAddresses(view);
        break;
      case R.id.tv_ziti_time:     //自提时间
        confirmPresenter.showSelfTimePicker(view);
        break;
      case R.id.rl_invoice_layout:  //发票信息
        ActivityNavigator.getInstance().openInvoice(this, 104);
        break;
      case R.id.ll_youhui_ticket://优惠券
        preOrderResponse.DataBean dataBean = confirmPresenter.getPreOrderData();
        ActivityNavigator.getInstance().openDiscounts(this, dataBean, 103);//打开优惠界面选择
        break;
      case R.id.rl_change_address://地址修改
        ActivityNavigator.getInstance().openAddressList(this,102);
        break;
    }
  }

  @Override public void showSelfItems(List<ItemModel> models) {
    // Presenter order data is reset and the list refilled in place before the pickup rule is read
    // from the pre-order data.
    confirmPresenter.resetOrderData();
    itemModels.clear();
    itemModels.addAll(models);
    preOrderResponse.DataBean.TakeTheirInfo takeTheirInfo = confirmPresenter.getPreOrderData().getTakeTheirInfo();
    // A pre-order that allows only self pickup forces pickup mode; otherwise selfPickUp keeps its
    // current value.
    if (takeTheirInfo != null && "ONLY_SELF".equals(takeTheirInfo.getSelfPickup())) {
      selfPickUp = 1;
    }
    confirmAdapter.notifyDataSetChanged();
    // Requires the new items to include the type-18 price item.
    updateAccountFee();
  }

  @Override public void showSelfError(String s) {
    ToastUtils.show(this, s);
  }

  /**
   * Subtracts the activity, coupon, points, take and translate fees from the total in the type-18
   * bean, shows the formatted result and returns the raw integer: 10000 - 500 - 1000 - 200 - 0 - 0
   * gives 8300.
   */
  private int updateAccountFee() {
    int priceIndex = findItemIndexByType(18);
    OrderPriceBean bean = (OrderPriceBean) itemModels.get(priceIndex).data;
    int totalPrice = bean.getAllAccount(); //全部金额
    int reduceFree1 = bean.getActivityFee();//活动金额
    int reduceFree2 = bean.getDiscountsFee();//优惠券金额
    int reduceFree3 = bean.getJifenFee();//积分抵扣金额
    int reduceFree4 = bean.getTakeFee();
    int reduceFree5 = bean.getTranslateFee();
    int fee = totalPrice - reduceFree1 - reduceFree2 - reduceFree3 - reduceFree4 - reduceFree5;
    String result = StringUtils.formatAmount(fee);
    tvAccountFee.setText(getString(R.string.confirm_bottom_price) + result);
    return fee;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_order_confirm;
  }

  /**
   * The adapter and its listeners are set before the presenter is created; initData needs
   * confirmPresenter to exist.
   */
  @Override protected void initView() {
    setTopBar(R.mipmap.ic_back, getString(R.string.order_confirm_title));
    recyclerContent.setLayoutManager(new LinearLayoutManager(this));
    recyclerContent.setHasFixedSize(true);
    confirmAdapter = new ConfirmOrderAdapter(itemModels);
    confirmAdapter.setOnItemChildClickListener(this);
    confirmAdapter.setPointListener(this);
    recyclerContent.setAdapter(confirmAdapter);
    confirmPresenter = new OrderConfirmPresenter(this);
  }

  @Override protected void initData() {
    confirmPresenter.loadDefaultAddress();
  }

  @Override public void showLoading() {
    DialogHelper.showLoading(this);
  }

  @Override public void hideLoading() {
    DialogHelper.dismissLoading();
  }

  /**
   * Only requestCode and the presence of data decide what happens; resultCode is not inspected.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    int priceIndex;
    OrderPriceBean priceData;
    ReceiveAddressBean receiveAddressBean;
    switch (requestCode) {
      case 102://地址修改
        if (data != null) {
          // A null bean leaves the address and the no-address dialog untouched.
          receiveAddressBean = (ReceiveAddressBean) data.getSerializableExtra("ReceiveAddressBean");
          if (receiveAddressBean != null) {
            if (noAddressDialog != null) {
              noAddressDialog.dismiss();
            }
            receiveAddressId = receiveAddressBean.getId();
            updateAddressItem(receiveAddressBean);
          }
        }
        break;
      case 103:   //返回优惠券信息
        if (data != null) {
          // Missing extras default to 0 for both amount and couponId. The amount goes to the
          // type-17 item for display and to the price bean's discount, and updatePriceItem then
          // recomputes the total.
          int fee = data.getIntExtra("amount", 0);//返回优惠券金额
          couponId = data.getIntExtra("couponId", 0);
          int position = findItemIndexByType(17);
          itemModels.get(position).data = fee;
          confirmAdapter.notifyItemChanged(position);
          priceIndex = findItemIndexByType(18);
          priceData = (OrderPriceBean) itemModels.get(priceIndex).data;
          priceData.setDiscountsFee(fee);
          updatePriceItem(priceData, priceIndex);
        }
        break;
      case 104://修改是否开发票
        if (data != null) {
          // All five invoice fields are overwritten from the extras, and getStringExtra gives null
          // for any that are absent; only invoiceInformation is shown, in the type-116 item.
          invoiceInformation = data.getStringExtra("invoiceInformation");
          invoiceTitle = data.getStringExtra("invoiceTitle");
          invoiceContent = data.getStringExtra("invoiceContent");
          companyName = data.getStringExtra("companyName");
          invoiceTaxpayer = data.getStringExtra("invoiceTaxpayer");
          int checked = findItemIndexByType(116);
          itemModels.get(checked).data = invoiceInformation;
          confirmAdapter.notifyItemChanged(checked);
        }
    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @OnClick({ R.id.iv_tip_close, R.id.tv_commit_pay }) void setOnclick(View view) {
    switch (view.getId()) {
      case R.id.iv_tip_close:
        llTip.setVisibility(View.GONE);
        break;
      case R.id.tv_commit_pay:
        OrderConfirmBean confirmBean = new OrderConfirmBean();
        OrderConfirmBean.BaseInfoBean baseInfoBean = new OrderConfirmBean.BaseInfoBean();
        // Pickup mode needs a site, a date and a valid phone; each failure shows a toast and
        // returns before anything is sent.
        if (selfPickUp == 1) {//自提
          if (selfShopAddress == null) {
            ToastUtils.show(this, "请选择自提地点");
            return;
          }
          if (pickUpTime.equals("")) {
            ToastUtils.show(this, "请选择自提时间");
            return;
          }
          // Name and phone are read from the views in list row 1, so that row must be bound at
          // this moment.
          EditText et1 =
              (EditText) confirmAdapter.getViewByPosition(recyclerContent, 1, R.id.et_ziti_name);
          String name = et1.getText().toString();
          EditText et2 =
              (EditText) confirmAdapter.getViewByPosition(recyclerContent, 1, R.id.et_ziti_phone);
          String phone = et2.getText().toString();
          if (!isValidPhone(phone)) {
            Log.e("aaaaaaaaaaaaaaa", phone);
            ToastUtils.show(this, "手机号输入不正确");
            return;
          }
          baseInfoBean.setCellphone(phone);
          baseInfoBean.setCellphone(phone);
          baseInfoBean.setReceiver(name);
        }
        // These fields are sent in every mode, so pickup values go out in courier mode and the
        // address id in pickup mode; buyer remark and region are always empty.
        baseInfoBean.setCouponId(couponId);
        baseInfoBean.setCompanyName(companyName);
        baseInfoBean.setInvoiceContent(invoiceContent);
        baseInfoBean.setInvoiceInformation(invoiceInformation);
        baseInfoBean.setInvoiceTaxpayer(invoiceTaxpayer);
        baseInfoBean.setInvoiceTitle(invoiceTitle);
        baseInfoBean.setPaymentMethod(paymentMethod);
        baseInfoBean.setMemberPoint(memberPoint);
        baseInfoBean.setDistribution(distribution);
        baseInfoBean.setBuyerRemark("");
        baseInfoBean.setReceiverAddressId(receiveAddressId);
        baseInfoBean.setRegion("");
        baseInfoBean.setSelfPickUp(selfPickUp);
        baseInfoBean.setPickUpTime(pickUpTime);
        baseInfoBean.setTimePoint(timePoint);
        baseInfoBean.setSelfShopId(selfShopId);
        baseInfoBean.setSelfShopAddress(selfShopAddress);
        confirmBean.setBaseInfo(baseInfoBean);
        // The activity finishes right after handing the order to the presenter, without waiting
        // for a result.
        confirmPresenter.submitOrder(confirmBean);
        finish();
        break;
    }
  }

  /**
   * A site must be picked first, since the time dialog is built from selectedSite.
   */
  @Override public void showPvOpionSelfTime(View view) {
    final TextView timeView = (TextView) view;
    if (selectedSite == null) {
      showSelfError("请选择一个自提地点");
    } else {
      final SelfTimeDialog timeDialog = SelfTimeDialog.newInstance(selectedSite);
      timeDialog.setListener(new SelfTimeDialog.SelfTimeListener() {
        @Override public void onCancel() {
          timeDialog.dismiss();
        }

        // A blank date or time shows a toast and keeps the dialog open; only when both are set are
        // they stored and written into the tapped view.
        @Override public void onConfirm(String date, String time) {
          if (StringUtils.isBlank(date)) {
            ToastUtils.show(OrderConfirmActivity.this, "请选择自提日期");
          } else if (StringUtils.isBlank(time)) {
            ToastUtils.show(OrderConfirmActivity.this, "请选择自提时间");
          } else {
            pickUpTime = date;
            timePoint = time;
            timeDialog.dismiss();
            timeView.setText(date + "  " + time);
          }
        }
      });
      timeDialog.show(getFragmentManager(), "SelfTimeDialog");
    }
  }
}
