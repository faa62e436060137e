/*
 * Shows the account balance and three record lists that the user switches between with tabs. The
 * presenter's three loads report back through showCashRecords, showCashRecordsMore and
 * showCashRecordsNew, which fill allRecords, consumeRecords and rechargeRecords. Each tab copies
 * one of those lists into displayRecords, the single list the adapter was built with, and then
 * notifies the adapter. The header totals the cash and present accounts taken from the stored user
 * detail.
 */
package cg.com.jumax.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.adapter.BalanceDetailAdapter;
import cg.com.jumax.bean.UserDetailBean;
import cg.com.jumax.presenter2.CashRecordPresenter;
import cg.com.jumax.view.CashRecordView;
import cg.com.jumax.response.CashRecordResp;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailActivity extends BaseActivity implements CashRecordView {
  CashRecordPresenter presenter;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;

  @BindView(R.id.tv_balance_money) TextView tvBalanceMoney;
  @BindView(R.id.tv_recharge_amount) TextView tvRechargeAmount;
  @BindView(R.id.tv_present_amount) TextView tvPresentAmount;
  @BindView(R.id.btn_balance_change_record) Button btnBalanceChangeRecord;
  @BindView(R.id.btn_recharge_record) Button btnRechargeRecord;
  @BindView(R.id.btn_consume_record) Button btnConsumeRecord;
  private BalanceDetailAdapter adapter;
  /**
   * allRecords stays null until the first showCashRecords call. displayRecords is the instance the
   * adapter holds, so it is only ever cleared and refilled, never reassigned.
   */
  List<CashRecordResp.ItemsBean> allRecords, displayRecords = new ArrayList<>();
  List<CashRecordResp.ItemsBean>  consumeRecords=new ArrayList<>();
  List<CashRecordResp.ItemsBean>  rechargeRecords=new ArrayList<>();

  @Override protected int getLayoutId() {
    return R.layout.activity_balance_detail;
  }

  @Override
  protected void initView() {
    setTopBar(R.mipmap.ic_back, "余额详情");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setHasFixedSize(true);
    adapter = new BalanceDetailAdapter(this, displayRecords);
    recyclerView.setAdapter(adapter);
    View headView = LayoutInflater.from(this).inflate(R.layout.layout_balance_detail_head, null);
    adapter.addHeaderView(headView);
    }

  @Override protected void initData() {
    presenter = new CashRecordPresenter(this);
    presenter.loadCashRecords();
    presenter.loadReduceRecords();
    presenter.loadRechargeRecords();
    // Assumes user detail is already cached; a null here would crash before the amounts are shown.
    UserDetailBean detailBean = UserManager.getInstance().getUserDetail();
    int cash = detailBean.getCashAccount();
    int present = detailBean.getPresentAccount();
    // The total is the sum of both accounts, e.g. cash 1000 and present 200 are formatted as 1200,
    // while the two lines below show each part separately.
    tvBalanceMoney.setText(StringUtils.formatAmount(cash + present));
    String recharge=StringUtils.formatAmount(cash);
    String formatRecharge = String.format(getString(R.string.recharge_amount_n),recharge);
    tvRechargeAmount.setText(formatRecharge);
    String importance=StringUtils.formatAmount(present);
    String formatImportance = String.format(getString(R.string.present_amount_n),importance);
    tvPresentAmount.setText(formatImportance);
  }

  @OnClick({R.id.btn_balance_change_record, R.id.btn_recharge_record, R.id.btn_consume_record})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.btn_balance_change_record:
        displayRecords.clear();
        // A tap before the first load arrives leaves the list empty instead of failing on the null
        // allRecords.
        if (allRecords != null) {
          displayRecords.addAll(allRecords);
        }
        adapter.notifyDataSetChanged();
        highlightTab(btnBalanceChangeRecord,btnRechargeRecord,btnConsumeRecord);
        break;
      case R.id.btn_recharge_record:
        displayRecords.clear();
        // Copies whatever the recharge load has delivered so far; an empty list is shown if it has
        // not returned yet.
        displayRecords.addAll(rechargeRecords);
        adapter.notifyDataSetChanged();
        highlightTab(btnRechargeRecord,btnBalanceChangeRecord,btnConsumeRecord);
        break;
      case R.id.btn_consume_record:
        displayRecords.clear();
        displayRecords.addAll(consumeRecords);
        adapter.notifyDataSetChanged();
        highlightTab(btnConsumeRecord,btnRechargeRecord,btnBalanceChangeRecord);
        break;
    }
  }
  /**
   * Paints the selected tab golden and the other two light, so the order of arguments decides
   * which tab looks active.
   */
  private void highlightTab(Button selected,Button unselected1,Button unselected2){
    selected.setTextColor(ContextCompat.getColor(this,R.color.text_golden));
    unselected1.setTextColor(ContextCompat.getColor(this,R.color.text_light));
    unselected2.setTextColor(ContextCompat.getColor(this,R.color.text_light));
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  /**
   * Only the first call stores the records, in allRecords as the source for the balance-change tab
   * and in displayRecords so they show at once.
   */
  @Override public void showCashRecords(List<CashRecordResp.ItemsBean> records) {
    if (allRecords == null) {
      allRecords = new ArrayList<>();
      allRecords.addAll(records);
      displayRecords.addAll(records);
    } else {
      displayRecords.addAll(allRecords);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showCashRecordsMore(List<CashRecordResp.ItemsBean> records) {
    // Replaces the consume list without notifying the adapter; the records appear only when the
    // consume tab is tapped.
    consumeRecords.clear();
    consumeRecords.addAll(records);

}

  @Override
  public void showCashRecordsNew(List<CashRecordResp.ItemsBean> records) {
    // Replaces the recharge list in the same way; nothing is redrawn until the recharge tab is
    // selected.
    rechargeRecords.clear();
    rechargeRecords.addAll(records);
  }


}
