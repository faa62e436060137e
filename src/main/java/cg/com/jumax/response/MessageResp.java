/*
 * Holds one page of messages. It carries int paging values limit, offset, startPage and total, a
 * sortOrder string, and a list of ItemsBean records. Each record has ids, a title, message text, a
 * read status, a type, an extras string and audit fields. Like the other response holders here, it
 * has no logic: setters store their arguments and getters return them. The page and its items are
 * only as consistent as whatever filled them.
 */
package cg.com.jumax.response;

import java.util.List;

public class MessageResp{
    /**
     * The list is held by reference, not copied, and is null until setItems runs, so callers that
     * iterate getItems() should check for null first.
     */
    private List<ItemsBean> items;
    /**
     * Paging values here are int, unlike the double paging fields of CollectStoreResp, so they can
     * serve as list indexes or loop bounds without a cast.
     */
    private int limit;
    private int offset;
    private String sortOrder;
    private int startPage;
    /**
     * total is kept apart from items.size(); nothing here recomputes or checks one against the
     * other.
     */
    private int total;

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
     * One message record. Every field is set and read on its own, with no validation or defaulting
     * beyond Java's zero, null and false.
     */
    public static class ItemsBean {
        private int acceptUserId;
        /**
         * Times are long and ids are int; an unset time or id reads as 0 rather than null.
         */
        private long createTime;
        private int createUserId;
        private String createUserName;
        private String deleted;
        private int displayOrder;
        /**
         * extras is kept as a raw String, and any structure inside it is left for the caller to
         * parse.
         */
        private String extras;
        private long lastUpdate;
        private String message;
        /**
         * readStatus is a String, not a boolean, so it is compared by content with equals. It
         * stays null when never set.
         */
        private String readStatus;
        private String remark;
        private int siteMessageId;
        private String siteMessageType;
        private String title;
        private long updateTime;
        private int updateUserId;
        private String updateUserName;
        /**
         * version is an int stored as given; nothing in this class increments it or compares it
         * against another value.
         */
        private int version;

        public int getAcceptUserId() {
            return acceptUserId;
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

        public String getExtras() {
            return extras;
        }

        public long getLastUpdate() {
            return lastUpdate;
        }

        public String getMessage() {
            return message;
        }

        public String getReadStatus() {
            return readStatus;
        }

        public String getRemark() {
            return remark;
        }

        public int getSiteMessageId() {
            return siteMessageId;
        }

        public String getSiteMessageType() {
            return siteMessageType;
        }

        public String getTitle() {
            return title;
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

        public int getVersion() {
            return version;
        }

        public void setAcceptUserId(int acceptUserId) {
            this.acceptUserId = acceptUserId;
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

        public void setExtras(String extras) {
            this.extras = extras;
        }

        public void setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSiteMessageId(int siteMessageId) {
            this.siteMessageId = siteMessageId;
        }

        public void setSiteMessageType(String siteMessageType) {
            this.siteMessageType = siteMessageType;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
