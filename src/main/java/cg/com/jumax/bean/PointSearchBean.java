/*
 * Adds a category id and a price range held as strings to BaseBean, each with a getter and setter.
 * categorySearchId is 0 until set, and nothing checks minPrice against maxPrice.
 */
package cg.com.jumax.bean;

/**
 * Point-shop search request. The prices may stay null.
 */
public class PointSearchBean extends cg.com.jumax.net.BaseBean {

    private long categorySearchId;
    private String minPrice;
    private String maxPrice;

    public long getCategorySearchId() {
        return categorySearchId;
    }

    public void setCategorySearchId(long categorySearchId) {
        this.categorySearchId = categorySearchId;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }
}
