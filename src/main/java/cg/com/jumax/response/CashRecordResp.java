/*
 * Carries one page of account log entries together with the paging values sent with it. The outer
 * object stores limit, offset, startPage, total and sortOrder exactly as set, and items holds one
 * ItemsBean per entry. No method computes any of these values from another. Each entry is a flat
 * set of account, amount, business and audit fields, read and written through plain accessors.
 */
package cg.com.jumax.response;

import java.util.List;

public class CashRecordResp {

  /**
   * limit, offset, startPage and total are stored independently. For example, with limit 10 and
   * startPage 2, offset stays 0 unless setOffset is called, because nothing derives it.
   */
  private int limit;
  private int offset;
  private String sortOrder;
  private int startPage;
  /**
   * A count set by the caller, not the size of items; a page of 10 items can sit beside a total of
   * 57.
   */
  private int total;
  /**
   * Null until setItems runs. getItems returns this same list, so changes made through it alter
   * this object.
   */
  private List<ItemsBean> items;

  public List<ItemsBean> getItems() {
    return items;
  }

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

  public void setItems(List<ItemsBean> items) {
    this.items = items;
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

  /**
   * One log entry; it is static, so it can be built without an enclosing CashRecordResp.
   */
  public static class ItemsBean {

    private String accountType;
    private String adjustType;
    /**
     * A plain int with no sign or range check, so a negative or zero value is stored as given.
     */
    private int amount;
    /**
     * bizId, createTime, lastUpdate and updateTime are longs, while the other numeric fields are
     * ints, so only these four can hold values above 2,147,483,647.
     */
    private long bizId;
    private String bizType;
    /**
     * cashAccount, pointAccount and presentAccount are separate ints; none of them is updated when
     * amount changes.
     */
    private int cashAccount;
    private long createTime;
    private int createUserId;
    private String createUserName;
    /**
     * Stored as a string whose values are not checked or interpreted by any code here.
     */
    private String deleted;
    private int displayOrder;
    private long lastUpdate;
    private int pointAccount;
    private int presentAccount;
    private String remark;
    private String source;
    /**
     * Held as a String rather than a number, so it is kept exactly as set, including any leading
     * zeros.
     */
    private String transactionId;
    private long updateTime;
    private int updateUserId;
    private String updateUserName;
    private int userAccountLogId;
    private int userId;
    private int version;

    public String getAccountType() {
      return accountType;
    }

    public String getAdjustType() {
      return adjustType;
    }

    public int getAmount() {
      return amount;
    }

    public long getBizId() {
      return bizId;
    }

    public String getBizType() {
      return bizType;
    }

    public int getCashAccount() {
      return cashAccount;
    }

    public long getCreateTime() {
      return createTime;
    }

    public int getCreateUserId() {
      return createUserId;
    }

    public String getCreateUserName() {
      return createUserName;
    }

    public String getDeleted() {
      return deleted;
    }

    public int getDisplayOrder() {
      return displayOrder;
    }

    public long getLastUpdate() {
      return lastUpdate;
    }

    public int getPointAccount() {
      return pointAccount;
    }

    public int getPresentAccount() {
      return presentAccount;
    }

    public String getRemark() {
      return remark;
    }

    public String getSource() {
      return source;
    }

    public String getTransactionId() {
      return transactionId;
    }

    public long getUpdateTime() {
      return updateTime;
    }

    public int getUpdateUserId() {
      return updateUserId;
    }

    public String getUpdateUserName() {
      return updateUserName;
    }

    public int getUserAccountLogId() {
      return userAccountLogId;
    }

    public int getUserId() {
      return userId;
    }

    public int getVersion() {
      return version;
    }

    public void setAccountType(String accountType) {
      this.accountType = accountType;
    }

    public void setAdjustType(String adjustType) {
      this.adjustType = adjustType;
    }

    public void setAmount(int amount) {
      this.amount = amount;
    }

    public void setBizId(long bizId) {
      this.bizId = bizId;
    }

    public void setBizType(String bizType) {
      this.bizType = bizType;
    }

    public void setCashAccount(int cashAccount) {
      this.cashAccount = cashAccount;
    }

    public void setCreateTime(long createTime) {
      this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
      this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
      this.createUserName = createUserName;
    }

    public void setDeleted(String deleted) {
      this.deleted = deleted;
    }

    public void setDisplayOrder(int displayOrder) {
      this.displayOrder = displayOrder;
    }

    public void setLastUpdate(long lastUpdate) {
      this.lastUpdate = lastUpdate;
    }

    public void setPointAccount(int pointAccount) {
      this.pointAccount = pointAccount;
    }

    public void setPresentAccount(int presentAccount) {
      this.presentAccount = presentAccount;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }

    public void setSource(String source) {
      this.source = source;
    }

    public void setTransactionId(String transactionId) {
      this.transactionId = transactionId;
    }

    public void setUpdateTime(long updateTime) {
      this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
      this.updateUserId = updateUserId;
    }

    public void setUpdateUserName(String updateUserName) {
      this.updateUserName = updateUserName;
    }

    public void setUserAccountLogId(int userAccountLogId) {
      this.userAccountLogId = userAccountLogId;
    }

    public void setUserId(int userId) {
      this.userId = userId;
    }

    public void setVersion(int version) {
      this.version = version;
    }
  }
}
