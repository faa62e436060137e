/*
 * Holds goods, activity and sku ids plus a quantity for one item, all plain ints with no
 * validation.
 */
package cg.com.jumax.bean;

public class CommitGoodArgBean {
    /**
     * Starts at -1 rather than 0, so a value that was never set can be told apart from a real sku
     * id of 0.
     */
    private int goodsSkuId=-1;
    private int activityId;
    private int goodsId;
    private int quantity;

    public int getActivityId() {
        return activityId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsSkuId() {
        return goodsSkuId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsSkuId(int goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
