package cg.com.jumax.bean;

/**
 * One suggested ("guess you like") goods item. Prices are integer cents. margen is client-only:
 * "left" or "right", set by the presenter and read by the adapter for padding.
 */
public class SuggestBean {

    private int goodsId;
    private String goodsName;
    private String url;
    private int sellPrice;
    private int tagPrice;
    private String margen;

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getUrl() {
        return url;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public int getTagPrice() {
        return tagPrice;
    }

    public String getMargen() {
        return margen;
    }

    public void setMargen(String margen) {
        this.margen = margen;
    }
}
