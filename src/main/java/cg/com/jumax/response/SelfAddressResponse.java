/*
 * Holds one page of site records: paging values and an items list sit at the top level. Each
 * ItemsBean holds, per site, an address, telephone, day and time window fields, order amounts,
 * offer counters and bookkeeping fields. Both classes implement Serializable, so the page and its
 * items can go through Java serialization as one object graph. Methods only read and write their
 * fields and no value here is derived from another, so any rule linking them lives in the code
 * that uses this class.
 */
package cg.com.jumax.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and older serialized copies then fail to load.
 */
public class SelfAddressResponse implements Serializable {

    private int limit;
    private int offset;
    private String sortOrder;
    private int startPage;
    /**
     * total is set on its own; no code here ties it to items.size().
     */
    private int total;
    /**
     * Serializing this field works only when the runtime List and each element are serializable,
     * which is why ItemsBean implements Serializable as well.
     */
    private List<ItemsBean> items;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Serializable for the enclosing page's sake; it also has no serialVersionUID, so field
     * changes here break older serialized copies in the same way.
     */
    public static class ItemsBean implements Serializable{

        private String address;
        private boolean appointed;//是否支持预约自提
        private long createTime;
        /**
         * currentTime is a long like createTime, lastUpdate and updateTime; nothing here compares
         * it with them or with the system clock, it is only held.
         */
        private long currentTime;
        private String deleted;
        private int displayOrder;
        /**
         * startDays/endDays and startTime/endTime are separate ints; no method checks that a start
         * comes before its end or fixes their units.
         */
        private int endDays;
        private int endTime;
        private long lastUpdate;
        private int number;
        /**
         * orderAmount and orderMoneyoff are whole-number ints; nothing here compares an order
         * total against them.
         */
        private int orderAmount;
        private int orderMoneyoff;
        private int partionId;
        private String remark;
        private int selfPickupSiteId;
        private String selfPickupSiteName;
        private String selfPickupSiteStatus;
        /**
         * siteOfferNum and userOfferNum are plain counters with no bound, decrement or comparison
         * in this class.
         */
        private int siteOfferNum;
        /**
         * Defaults to false when never set, as does appointed.
         */
        private boolean specialOffer;
        private int startDays;
        private int startTime;
        /**
         * Kept as a String, so leading zeros and symbols survive; no format check is made.
         */
        private String telephone;
        private long updateTime;
        private int updateUserId;
        /**
         * Stored beside updateUserId; nothing keeps the name and the id consistent with each
         * other.
         */
        private String updateUserName;
        private int userOfferNum;
        private int version;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Uses the is prefix that JavaBeans allows for boolean getters, so the property reads as
         * appointed; it returns false if never set.
         */
        public boolean isAppointed() {
            return appointed;
        }

        public void setAppointed(boolean appointed) {
            this.appointed = appointed;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public String getDeleted() {
            return deleted;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
        }

        public int getEndDays() {
            return endDays;
        }

        public void setEndDays(int endDays) {
            this.endDays = endDays;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public long getLastUpdate() {
            return lastUpdate;
        }

        public void setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public int getOrderMoneyoff() {
            return orderMoneyoff;
        }

        public void setOrderMoneyoff(int orderMoneyoff) {
            this.orderMoneyoff = orderMoneyoff;
        }

        public int getPartionId() {
            return partionId;
        }

        public void setPartionId(int partionId) {
            this.partionId = partionId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSelfPickupSiteId() {
            return selfPickupSiteId;
        }

        public void setSelfPickupSiteId(int selfPickupSiteId) {
            this.selfPickupSiteId = selfPickupSiteId;
        }

        public String getSelfPickupSiteName() {
            return selfPickupSiteName;
        }

        public void setSelfPickupSiteName(String selfPickupSiteName) {
            this.selfPickupSiteName = selfPickupSiteName;
        }

        public String getSelfPickupSiteStatus() {
            return selfPickupSiteStatus;
        }

        public void setSelfPickupSiteStatus(String selfPickupSiteStatus) {
            this.selfPickupSiteStatus = selfPickupSiteStatus;
        }

        public int getSiteOfferNum() {
            return siteOfferNum;
        }

        public void setSiteOfferNum(int siteOfferNum) {
            this.siteOfferNum = siteOfferNum;
        }

        /**
         * Same is-prefix form as isAppointed; returns false until set to true.
         */
        public boolean isSpecialOffer() {
            return specialOffer;
        }

        public void setSpecialOffer(boolean specialOffer) {
            this.specialOffer = specialOffer;
        }

        public int getStartDays() {
            return startDays;
        }

        public void setStartDays(int startDays) {
            this.startDays = startDays;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public int getUserOfferNum() {
            return userOfferNum;
        }

        public void setUserOfferNum(int userOfferNum) {
            this.userOfferNum = userOfferNum;
        }

        public int getVersion() {
            return version;
        }

        /**
         * Last setter of the record; like the rest, it overwrites the value with no check.
         */
        public void setVersion(int version) {
            this.version = version;
        }
    }
}
