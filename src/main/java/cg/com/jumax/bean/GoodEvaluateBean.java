/*
 * Holds an int named start and a list of image URL strings with plain accessors; both start at
 * Java's defaults, 0 and null.
 */
package cg.com.jumax.bean;

import java.util.List;

public class GoodEvaluateBean {
    private int start;

    private List<String> imageUrls;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getStart() {
        return start;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
