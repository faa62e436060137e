/*
 * Holds one page of point-shop goods with read-only getters; items is the parsed list as is.
 */
package cg.com.jumax.response;

import java.util.List;

/**
 * One page of point-shop goods. sellPrice is integer cents.
 */
public class PointGoodResp {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private int goodsId;
        private String goodsName;
        /**
         * For example 2990 means 29.90, the value AppUtils.formatPrice expects.
         */
        private int sellPrice;
        private String url;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getSellPrice() {
            return sellPrice;
        }

        public String getUrl() {
            return url;
        }
    }
}
