/*
 * Holds one goods record keyed by goods, SKU and shoppingCartId ids, with a quantity and two
 * integer prices. Each setter stores its value unchanged, and only the name getter alters what it
 * returns.
 */
package cg.com.jumax.bean;

public class InvalidBean {
    private String goodsName;
    private String mediaUrl;
    /**
     * Both prices are ints, so only whole values can be held.
     */
    private int sellPrice;
    private int tagPrice;
    private int goodsSkuId;
    private long goodsId;
    private int quantity;
    private long shoppingCartId;

    public long getGoodsId() {
        return goodsId;
    }

    /**
     * Strips every line-feed character on each read, so a stored "Milk\nTea" is returned as
     * "MilkTea" while the field keeps the line feed. goodsName must be set to a non-null value
     * first, because replaceAll on null throws NullPointerException.
     */
    public String getGoodsName() {
        return goodsName.replaceAll("\\n","");
    }

    public int getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public long getShoppingCartId() {
        return shoppingCartId;
    }

    public int getTagPrice() {
        return tagPrice;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSkuId(int goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setShoppingCartId(long shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public void setTagPrice(int tagPrice) {
        this.tagPrice = tagPrice;
    }
}
