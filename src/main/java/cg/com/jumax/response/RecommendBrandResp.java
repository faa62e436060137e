/*
 * Holds one brand record as plain fields with a getter and setter each; no method computes or
 * checks anything, so each value is the one last set, or 0 and null if never set.
 */
package cg.com.jumax.response;

/**
 * Unlike the category nodes of PointGoodsTabResp, it holds no children list, so parentId is the
 * only reference to another record, and nothing here checks it.
 */
public class RecommendBrandResp {

    private int brandId;
    private String brandStatus;
    private String code;
    private int createUserId;
    private String deleted;
    private String icon;
    /**
     * lastUpdate is the only long field; this class has no createTime, unlike the other records in
     * this package.
     */
    private long lastUpdate;
    private String name;
    private int parentId;
    private int updateUserId;
    /**
     * version is stored as given; nothing here increments or compares it.
     */
    private int version;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandStatus() {
        return brandStatus;
    }

    public String getCode() {
        return code;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getIcon() {
        return icon;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public int getVersion() {
        return version;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandStatus(String brandStatus) {
        this.brandStatus = brandStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
