/*
 * Holds one page of per-user message setting records: the same paging fields as RechargeRecordResp
 * and SelfAddressResponse, plus an items list. Each ItemsBean holds the ids, audit fields and push
 * settings for one record. Methods only read and write their fields, so nothing is checked,
 * derived or defaulted beyond Java's 0 and null.
 */
package cg.com.jumax.response;

import java.util.List;

/**
 * Unlike SelfAddressResponse it does not implement Serializable, so neither it nor its ItemsBean
 * can go through Java object serialization as they stand.
 */
public class SettingStatusResp {

    private int limit;
    private int offset;
    private String sortOrder;
    private int startPage;
    /**
     * Set on its own; nothing ties it to the size of items.
     */
    private int total;
    /**
     * Null until setItems is called; the getter returns it as is.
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

    /**
     * One setting record; it pairs createUserId with createUserName and updateUserId with
     * updateUserName, and nothing here keeps either pair in step.
     */
    public static class ItemsBean {

        private long createTime;
        private int createUserId;
        private String createUserName;
        private String deleted;
        private int displayOrder;
        private long lastUpdate;
        /**
         * pushPlatformType is a free-form String; no check limits it to known platforms.
         */
        private String pushPlatformType;
        /**
         * A single String although the name is plural; nothing here splits or parses it into
         * separate types, so any list format is up to the reader.
         */
        private String pushSiteMessageTypes;
        /**
         * The lower-case i in registrationid carries into the accessors getRegistrationid and
         * setRegistrationid, so the bean property name is registrationid.
         */
        private String registrationid;
        private int siteMessageSettingId;
        private long updateTime;
        private int updateUserId;
        private String updateUserName;
        /**
         * userId is held apart from createUserId and updateUserId; no code relates the three.
         */
        private int userId;
        /**
         * Stored as given; nothing here increments or compares it.
         */
        private int version;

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

        public String getPushPlatformType() {
            return pushPlatformType;
        }

        public String getPushSiteMessageTypes() {
            return pushSiteMessageTypes;
        }

        public String getRegistrationid() {
            return registrationid;
        }

        public int getSiteMessageSettingId() {
            return siteMessageSettingId;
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

        public int getVersion() {
            return version;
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

        public void setPushPlatformType(String pushPlatformType) {
            this.pushPlatformType = pushPlatformType;
        }

        public void setPushSiteMessageTypes(String pushSiteMessageTypes) {
            this.pushSiteMessageTypes = pushSiteMessageTypes;
        }

        public void setRegistrationid(String registrationid) {
            this.registrationid = registrationid;
        }

        public void setSiteMessageSettingId(int siteMessageSettingId) {
            this.siteMessageSettingId = siteMessageSettingId;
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

        /**
         * Last setter of the record; it overwrites the value with no check, as every setter here
         * does.
         */
        public void setVersion(int version) {
            this.version = version;
        }
    }
}
