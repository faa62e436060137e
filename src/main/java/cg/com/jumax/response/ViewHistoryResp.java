/*
 * Holds one list of view-history rows plus a String time value. Each ListBean row carries ids,
 * names, an image string, prices, long timestamps and a viewType string. There is only field
 * storage and plain accessors, with no validation or derivation, so every value is null or 0 until
 * set.
 */
package cg.com.jumax.response;

import java.util.List;

public class ViewHistoryResp {


    /**
     * Null until setList runs; the setter keeps the caller's list by reference, without copying
     * it.
     */
    private List<ListBean> list;
    /**
     * This is a String, while each row's time fields are longs; nothing here converts or relates
     * the two, so any parsing or comparison is done by callers.
     */
    private String time;

    public List<ListBean> getList() {
        return list;
    }

    public String getTime() {
        return time;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class ListBean {

        /**
         * The time fields are long, but the id fields are int, and an int tops out at
         * 2,147,483,647. Storing a larger id needs a type change here and in every caller of these
         * accessors.
         */
        private long createTime;
        private int createUserId;
        private String createUserName;
        private String deleted;
        private int displayOrder;
        private String goodsImage;
        private String goodsName;
        private int itemId;
        private long lastUpdate;
        /**
         * Both prices are ints, so differences or products are integer arithmetic, and large
         * products can wrap past 2,147,483,647 unless they are widened to long.
         */
        private int sellPrice;
        private int tagPrice;
        private long updateTime;
        private int updateUserId;
        private String updateUserName;
        private int userId;
        private int userViewHistoryId;
        private int version;
        /**
         * This is free text, and nothing here restricts it, so code that branches on it needs a
         * default path for null and for unexpected values.
         */
        private String viewType; // 商品的类型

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

        public int getSellPrice() {
            return sellPrice;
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

        public int getUserId() {
            return userId;
        }

        public int getUserViewHistoryId() {
            return userViewHistoryId;
        }

        public int getVersion() {
            return version;
        }

        public String getViewType() {
            return viewType;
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

        public void setSellPrice(int sellPrice) {
            this.sellPrice = sellPrice;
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

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserViewHistoryId(int userViewHistoryId) {
            this.userViewHistoryId = userViewHistoryId;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setViewType(String viewType) {
            this.viewType = viewType;
        }
    }
}
