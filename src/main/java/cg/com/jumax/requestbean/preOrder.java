/*
 * Holds a source string and a list of ItemsBean lines, each with a String activity id, int SKU id
 * and quantity, and a long cart id; the setters assign directly.
 */
package cg.com.jumax.requestbean;

import java.util.List;

public class preOrder {
    private List<ItemsBean> items;
    private String source;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getSource() {
        return source;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public static class ItemsBean {
        /**
         * Starts as an empty string rather than null, so getActivityId returns non-null until
         * setActivityId is given null; it is a String here but an int in OrderGoodsSkuReqBean.
         */
        private String activityId="";
        private int goodsSkuId;
        private int quantity;
        /**
         * A long here but an int in OrderGoodsSkuReqBean, so copying a cart id across needs a
         * cast, which wraps values above 2147483647.
         */
        private long shoppingCartId;

        public String getActivityId() {
            return activityId;
        }

        public int getGoodsSkuId() {
            return goodsSkuId;
        }

        public int getQuantity() {
            return quantity;
        }

        public long getShoppingCartId() {
            return shoppingCartId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setGoodsSkuId(int goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setShoppingCartId(long shoppingCartId) {
            this.shoppingCartId = shoppingCartId;
        }
    }
}
