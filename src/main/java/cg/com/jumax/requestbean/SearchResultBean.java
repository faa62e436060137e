/*
 * Carries the goods search request fields with plain getters and setters; the transient id and
 * name inherited from BaseBean never reach the body.
 */
package cg.com.jumax.requestbean;

import java.util.List;

/**
 * Goods search request. Fields left unset stay null and Gson omits them. offset is the page
 * number, not scaled by limit.
 */
public class SearchResultBean extends cg.com.jumax.net.BaseBean {

    private String keywords;
    /**
     * A String although it names an id, so it is sent as a quoted value.
     */
    private String categorySearchId;
    /**
     * A null list is left out, but an empty list is still sent, as [].
     */
    private List<Integer> brandIds;
    /**
     * sortBy and sortOrder are free strings; nothing here checks their values.
     */
    private String sortBy;
    private String sortOrder;
    private String activityType;
    /**
     * offset and limit are ints, so they are always sent, as 0 when never set.
     */
    private int offset;
    private int limit;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getCategorySearchId() {
        return categorySearchId;
    }

    public void setCategorySearchId(String categorySearchId) {
        this.categorySearchId = categorySearchId;
    }

    public List<Integer> getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(List<Integer> brandIds) {
        this.brandIds = brandIds;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
