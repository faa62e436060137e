/*
 * Holds four int values for one order line (activity, goods SKU, quantity and cart ids) and is the
 * element type of the order lists in OrderConfirmBean and PointConfirmRequestBean. Setters assign
 * without checks, so a quantity of 0 or below is kept as given.
 */
package cg.com.jumax.requestbean;

public class OrderGoodsSkuReqBean {
    private int activityId;
    private int goodsSkuId;
    private int quantity;
    private int shoppingCartId;

    public int getActivityId() {
        return activityId;
    }

    public int getGoodsSkuId() {
        return goodsSkuId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setGoodsSkuId(int goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }
}
