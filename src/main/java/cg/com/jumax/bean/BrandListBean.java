/*
 * Read-only pair of a brand id and its display name.
 */
package cg.com.jumax.bean;

public class BrandListBean {

    private int brandId;
    private String name;

    public int getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }
}
