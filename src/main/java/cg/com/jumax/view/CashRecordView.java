/*
 * All three callbacks take the same item list type, so the method called, not the data, marks
 * which kind of update it is.
 */
package cg.com.jumax.view;

import cg.com.jumax.response.CashRecordResp;

import java.util.List;

public interface CashRecordView extends BaseView {
    void showCashRecords(List<CashRecordResp.ItemsBean> records);

    void showCashRecordsMore(List<CashRecordResp.ItemsBean> records);

    void showCashRecordsNew(List<CashRecordResp.ItemsBean> records);
}
