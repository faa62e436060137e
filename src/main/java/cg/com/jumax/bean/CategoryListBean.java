/*
 * Holds one category record in private fields, each with a plain getter and setter; nothing is
 * computed, validated or converted. Unset ints read as zero and unset Strings as null.
 */
package cg.com.jumax.bean;

public class CategoryListBean {

    private int categoryId;
    /**
     * categoryStatus and deleted are free-form Strings rather than enums or booleans, so no value
     * is rejected.
     */
    private String categoryStatus;
    private String code;
    /**
     * createTime and lastUpdate are longs, while the user ids beside them are ints, so a long user
     * id needs a narrowing cast before it is set.
     */
    private long createTime;
    private int createUserId;
    private String deleted;
    /**
     * displayOrder is only stored; the class does not sort by it or implement Comparable.
     */
    private int displayOrder;
    private String icon;
    private long lastUpdate;
    private String name;
    /**
     * parentId and partionId are plain int ids, and the class holds no reference to a parent
     * object, so finding a parent means matching parentId against another entry's categoryId.
     */
    private int parentId;
    private int partionId;
    private int updateUserId;
    /**
     * version is never incremented here; it changes only through setVersion.
     */
    private int version;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryStatus() {
        return categoryStatus;
    }

    public void setCategoryStatus(String categoryStatus) {
        this.categoryStatus = categoryStatus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getPartionId() {
        return partionId;
    }

    public void setPartionId(int partionId) {
        this.partionId = partionId;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
