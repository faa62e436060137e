/*
 * Mutable holder for one brand row: its group letter, display name, image url and id, each with a
 * getter and setter. No value is checked or defaulted, and brandId stays 0 until set.
 */
package cg.com.jumax.bean;

/**
 * Client-only row of the flattened A–Z brand list. index is the group letter.
 */
public class BrandScreenBean {

    private String index;
    private String name;
    private String url;
    private int brandId;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }
}
