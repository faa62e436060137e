/*
 * Loads account records through a SettingsPresenter model and hands lists of
 * CashRecordResp.ItemsBean to the CashRecordView. Two methods send a parameter map through
 * model.submitParams and differ in the keys they send and the view method they call. The third
 * calls model.loadConfig and converts the recharge items into the same bean type, so the view
 * receives one item type from all three.
 */
package cg.com.jumax.presenter2;

import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.presenter.SettingsPresenter;
import cg.com.jumax.view.CashRecordView;
import cg.com.jumax.response.CashRecordResp;
import cg.com.jumax.response.RechargeRecordResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashRecordPresenter extends BasePresenter<CashRecordView> {
    SettingsPresenter model = new SettingsPresenter();

    public CashRecordPresenter(CashRecordView view) {
        super(view);
    }

    public void loadCashRecords() {
        Map<String, Object> params = new HashMap<String, Object>();
        // accountType is the only key sent, so no offset or limit is set, unlike
        // loadReduceRecords.
        params.put("accountType", "CASHANDPRESENT");
        model.submitParams(params, new ResponseCallback<CashRecordResp>() {
            @Override
            public void onFailure(int code, String msg) {
                // A failure leaves the view untouched; msg goes only to Logger.e.
                com.orhanobut.logger.Logger.e(msg, new Object[0]);
            }

            @Override
            public void onSuccess(CashRecordResp result) {
                List<CashRecordResp.ItemsBean> items = result.getItems();
                getView().showCashRecords(items);
            }
        });
    }

    public void loadReduceRecords() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("accountType", "CASHANDPRESENT");
        // Requests the first page of up to 20 records with adjustType REDUCE; the result goes to
        // showCashRecordsMore rather than showCashRecords.
        params.put("offset", 0);
        params.put("limit", 20);
        params.put("adjustType", "REDUCE");
        model.submitParams(params, new ResponseCallback<CashRecordResp>() {
            @Override
            public void onFailure(int code, String msg) {
                com.orhanobut.logger.Logger.e(msg, new Object[0]);
            }

            @Override
            public void onSuccess(CashRecordResp result) {
                List<CashRecordResp.ItemsBean> items = result.getItems();
                getView().showCashRecordsMore(items);
            }
        });
    }

    public void loadRechargeRecords() {
        model.loadConfig(new ResponseCallback<RechargeRecordResp>() {
            @Override
            public void onFailure(int code, String msg) {
                // Same log-only failure handling as the other two requests.
                com.orhanobut.logger.Logger.e(msg, new Object[0]);
            }

            @Override
            public void onSuccess(RechargeRecordResp result) {
                List<RechargeRecordResp.ItemsBean> items = result.getItems();
                //将充值类型的响应转换成现金转入的响应
                List<CashRecordResp.ItemsBean> newItems = new ArrayList<CashRecordResp.ItemsBean>();
                // Each recharge item maps to one cash item: rechargeDate to createTime,
                // rechargeAmount to amount, presentAmount to presentAccount, remark copied, and
                // adjustType fixed to ADD; e.g. 3 recharge items give 3 ADD rows in the same
                // order.
                for (int i = 0; i < items.size(); i++) {
                    CashRecordResp.ItemsBean bean = new CashRecordResp.ItemsBean();
                    RechargeRecordResp.ItemsBean itemsBean = items.get(i);
                    bean.setCreateTime(itemsBean.getRechargeDate());
                    bean.setRemark(itemsBean.getRemark());
                    bean.setAmount(itemsBean.getRechargeAmount());
                    bean.setPresentAccount(itemsBean.getPresentAmount());
                    bean.setAdjustType("ADD");
                    newItems.add(bean);
                }
                getView().showCashRecordsNew(newItems);
            }
        });
    }
}
