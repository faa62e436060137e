/*
 * Carries one page of saved goods. The outer object keeps limit, offset, startPage, total and
 * sortOrder exactly as set, and items lists one ItemsBean per saved good. Each entry holds goods,
 * category, price and audit fields, plus a local flag, isShowCheck, that starts false and changes
 * only through setShowCheck. No method derives one value from another.
 */
package cg.com.jumax.response;

import java.util.List;

public class CollectGoodResp {

  /**
   * The paging values are stored independently; setting limit to 20 does not change offset or
   * startPage.
   */
  private int limit;
  private int offset;
  private String sortOrder;
  private int startPage;
  /**
   * A count set by the caller, separate from items.size().
   */
  private int total;
  /**
   * Null until setItems runs; getItems returns the same list, not a copy.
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
   * One saved good. It is static nested, so it can be built without an enclosing CollectGoodResp.
   */
  public static class ItemsBean {

    private String categoryCode;
    /**
     * categoryCode, categoryCodeName and categoryName are independent strings; none is looked up
     * from categoryId.
     */
    private String categoryCodeName;
    private int categoryId;
    private String categoryName;
    private long createTime;
    private int createUserId;
    private String createUserName;
    private String deleted;
    private int displayOrder;
    /**
     * A plain string whose values no code here checks or interprets.
     */
    private String favoriteType;
    private String goodsImage;
    private String goodsName;
    /**
     * itemId, storeId, userId and userFavoriteId are separate ints; nothing here relates them to
     * one another.
     */
    private int itemId;
    private long lastUpdate;
    private int partionId;
    /**
     * sellPrice and tagPrice are separate ints that nothing compares, so a sell price above the
     * tag price is kept as given.
     */
    private int sellPrice;
    private int storeId;
    private int tagPrice;
    private long updateTime;
    private int updateUserId;
    private String updateUserName;
    private int userFavoriteId;
    private int userId;
    private int version;
    /**
     * Defaults to false for every new entry and changes only through setShowCheck.
     */
    private boolean isShowCheck;

    public String getCategoryCode() {
      return categoryCode;
    }

    public String getCategoryCodeName() {
      return categoryCodeName;
    }

    public int getCategoryId() {
      return categoryId;
    }

    public String getCategoryName() {
      return categoryName;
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

    public String getFavoriteType() {
      return favoriteType;
    }

    public String getGoodsImage() {
      return goodsImage;
    }

    public String getGoodsName() {
      return goodsName;
    }

    public int getItemId() {
      return itemId;
    }

    public long getLastUpdate() {
      return lastUpdate;
    }

    public int getPartionId() {
      return partionId;
    }

    public int getSellPrice() {
      return sellPrice;
    }

    public int getStoreId() {
      return storeId;
    }

    public int getTagPrice() {
      return tagPrice;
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

    public int getUserFavoriteId() {
      return userFavoriteId;
    }

    public int getUserId() {
      return userId;
    }

    public int getVersion() {
      return version;
    }

    /**
     * The accessor pair is isShowCheck and setShowCheck, so tools that read JavaBeans method names
     * see a property called showCheck, not isShowCheck.
     */
    public boolean isShowCheck() {
      return isShowCheck;
    }

    public void setCategoryCode(String categoryCode) {
      this.categoryCode = categoryCode;
    }

    public void setCategoryCodeName(String categoryCodeName) {
      this.categoryCodeName = categoryCodeName;
    }

    public void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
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

    public void setFavoriteType(String favoriteType) {
      this.favoriteType = favoriteType;
    }

    public void setGoodsImage(String goodsImage) {
      this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
      this.goodsName = goodsName;
    }

    public void setItemId(int itemId) {
      this.itemId = itemId;
    }

    public void setLastUpdate(long lastUpdate) {
      this.lastUpdate = lastUpdate;
    }

    public void setPartionId(int partionId) {
      this.partionId = partionId;
    }

    public void setSellPrice(int sellPrice) {
      this.sellPrice = sellPrice;
    }

    /**
     * Assigns the field without this., which works because the parameter is named showCheck and so
     * does not shadow isShowCheck.
     */
    public void setShowCheck(boolean showCheck) {
      isShowCheck = showCheck;
    }

    public void setStoreId(int storeId) {
      this.storeId = storeId;
    }

    public void setTagPrice(int tagPrice) {
      this.tagPrice = tagPrice;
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

    public void setUserFavoriteId(int userFavoriteId) {
      this.userFavoriteId = userFavoriteId;
    }

    public void setUserId(int userId) {
      this.userId = userId;
    }

    public void setVersion(int version) {
      this.version = version;
    }
  }
}
