/*
 * Holds one page of a paged list result. The top level carries the paging values limit, offset,
 * startPage and total, a sortOrder string, and a list of ItemsBean records. Each record carries
 * ids, names, an image string, prices, counts and audit fields for one entry. Neither class has
 * logic: each setter stores its argument as given and each getter returns it, so all state lives
 * in the fields. No call order is needed beyond setting a value before it is read; an unread field
 * keeps its Java default.
 */
package cg.com.jumax.response;

import java.util.List;

public class CollectStoreResp{
    /**
     * The list reference is stored and returned without copying. Changes a caller makes to it
     * after setItems, or through getItems, are seen by every holder of this object. It stays null
     * until setItems is called.
     */
    private List<ItemsBean> items;
    /**
     * Paging values are kept as double, so a whole number such as 20 set here reads back as 20.0.
     * It needs a cast, for example (int) getLimit(), before it can be used as a list index or loop
     * bound.
     */
    private double limit;
    private double offset;
    private String sortOrder;
    private double startPage;
    /**
     * Nothing here ties total to items.size(); each field keeps whatever value was last set, and
     * neither is recomputed from the other.
     */
    private double total;

    public List<ItemsBean> getItems() {
        return items;
    }

    public double getLimit() {
        return limit;
    }

    public double getOffset() {
        return offset;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public double getStartPage() {
        return startPage;
    }

    public double getTotal() {
        return total;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStartPage(double startPage) {
        this.startPage = startPage;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * One entry of the items list. It mixes primitive and boxed numeric fields, and that changes
     * what an unset value reads as.
     */
    public static class ItemsBean {
        private double categoryId;
        private double createTime;
        private double createUserId;
        private String createUserName;
        /**
         * deleted is a String, not a boolean, so it is compared by content with equals rather than
         * used directly in a condition.
         */
        private String deleted;
        private double displayOrder;
        /**
         * favoriteCount and goodsCount are boxed Long, so they stay null when never set. Unboxing
         * one of them, as in long n = getFavoriteCount(), then throws NullPointerException.
         */
        private Long favoriteCount;
        private String favoriteType;
        private Long goodsCount;
        private String goodsImage;
        private String goodsName;
        /**
         * itemId is a primitive long, so an unset id reads as 0 rather than null. A caller cannot
         * tell an unset id from an id of 0.
         */
        private long itemId;
        private double lastUpdate;
        /**
         * Prices are double, so sums of them can carry binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double sellPrice;
        /**
         * storeId is the only int field in this class; its other numeric ids are double or long.
         */
        private int storeId;
        private double tagPrice;
        private double updateTime;
        private double updateUserId;
        private String updateUserName;
        private long userFavoriteId;
        private double userId;
        private double version;

        public double getCategoryId() {
            return categoryId;
        }

        public double getCreateTime() {
            return createTime;
        }

        public double getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getDeleted() {
            return deleted;
        }

        public double getDisplayOrder() {
            return displayOrder;
        }

        public Long getFavoriteCount() {
            return favoriteCount;
        }

        public String getFavoriteType() {
            return favoriteType;
        }

        public Long getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public long getItemId() {
            return itemId;
        }

        public double getLastUpdate() {
            return lastUpdate;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public int getStoreId() {
            return storeId;
        }

        public double getTagPrice() {
            return tagPrice;
        }

        public double getUpdateTime() {
            return updateTime;
        }

        public double getUpdateUserId() {
            return updateUserId;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public long getUserFavoriteId() {
            return userFavoriteId;
        }

        public double getUserId() {
            return userId;
        }

        public double getVersion() {
            return version;
        }

        public void setCategoryId(double categoryId) {
            this.categoryId = categoryId;
        }

        public void setCreateTime(double createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(double createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setDisplayOrder(double displayOrder) {
            this.displayOrder = displayOrder;
        }

        public void setFavoriteCount(Long favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public void setFavoriteType(String favoriteType) {
            this.favoriteType = favoriteType;
        }

        public void setGoodsCount(Long goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public void setLastUpdate(double lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setTagPrice(double tagPrice) {
            this.tagPrice = tagPrice;
        }

        public void setUpdateTime(double updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(double updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public void setUserFavoriteId(long userFavoriteId) {
            this.userFavoriteId = userFavoriteId;
        }

        public void setUserId(double userId) {
            this.userId = userId;
        }

        public void setVersion(double version) {
            this.version = version;
        }
    }
}
