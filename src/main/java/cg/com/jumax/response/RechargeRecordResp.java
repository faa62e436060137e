/*
 * Holds one page of recharge records: the paging values limit, offset, sortOrder, startPage and
 * total sit beside the items list. Each ItemsBean carries one record's amounts, date, id and
 * remark. Every method only reads or writes its own field, so no value is derived from another.
 */
package cg.com.jumax.response;

import java.util.List;

public class RechargeRecordResp {

    private int limit;
    private int offset;
    private String sortOrder;
    private int startPage;
    /**
     * Set independently of items; no code here ties total to items.size(), so the two can differ.
     */
    private int total;
    /**
     * Null until set; a page with no records may come through as null or as an empty list.
     */
    private List<ItemsBean> items;

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public int getStartPage() {
        return startPage;
    }

    public int getTotal() {
        return total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        /**
         * changeBalance, presentAmount and rechargeAmount are ints, so they hold whole numbers
         * only, and nothing here adds them up or checks one against another.
         */
        private int changeBalance;
        private int presentAmount;
        private int rechargeAmount;
        /**
         * rechargeDate is a long, unlike the int fields beside it; an unset value reads 0.
         */
        private long rechargeDate;
        private int rechargeRecordId;
        private String remark;

        public int getChangeBalance() {
            return changeBalance;
        }

        public int getPresentAmount() {
            return presentAmount;
        }

        public int getRechargeAmount() {
            return rechargeAmount;
        }

        public long getRechargeDate() {
            return rechargeDate;
        }

        public int getRechargeRecordId() {
            return rechargeRecordId;
        }

        public String getRemark() {
            return remark;
        }

        public void setChangeBalance(int changeBalance) {
            this.changeBalance = changeBalance;
        }

        public void setPresentAmount(int presentAmount) {
            this.presentAmount = presentAmount;
        }

        public void setRechargeAmount(int rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public void setRechargeDate(long rechargeDate) {
            this.rechargeDate = rechargeDate;
        }

        public void setRechargeRecordId(int rechargeRecordId) {
            this.rechargeRecordId = rechargeRecordId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
