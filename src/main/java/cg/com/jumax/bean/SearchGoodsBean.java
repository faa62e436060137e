/*
 * Holds one page of search hits, and it and its items have getters only, so every value comes from
 * parsing alone.
 */
package cg.com.jumax.bean;

import java.util.List;

/**
 * One page of goods search hits. Prices are integer cents.
 */
public class SearchGoodsBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One hit: id, name, url, category name and the two prices.
     */
    public static class ItemsBean {

        private int goodsId;
        private String goodsName;
        private String url;
        /**
         * Divide by 100 for AppUtils.formatPrice, e.g. 1250 gives "12.50". formatPercent takes the
         * ratio, so tagPrice 10000 and sellPrice 8500 give "8.5" with no scaling.
         */
        private int sellPrice;
        private int tagPrice;
        private String categoryName;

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

        public String getCategoryName() {
            return categoryName;
        }
    }
}
