/*
 * Holds the data for a group-buying display as plain mutable fields: a cover image string, a long
 * time value, and a list of pages, where each page has an index and its own goods list. Every
 * getter returns the stored reference itself, so a caller that edits a returned list edits the
 * bean's contents. Nothing is validated or defaulted, and lists that were never set stay null.
 */
package cg.com.jumax.bean;

import java.util.List;

public class GroupBuyingBean {
    private String goodsCover;
    private long time;
    private List<GoodsPagesBean> goodsPages;

    public String getGoodsCover() {
        return goodsCover;
    }

    public List<GoodsPagesBean> getGoodsPages() {
        return goodsPages;
    }

    public long getTime() {
        return time;
    }

    public void setGoodsCover(String goodsCover) {
        this.goodsCover = goodsCover;
    }

    public void setGoodsPages(List<GoodsPagesBean> goodsPages) {
        this.goodsPages = goodsPages;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * One page of goods. Its index is stored as given, and nothing checks that it matches the
     * page's position inside goodsPages.
     */
    public static class GoodsPagesBean {
        private int index;
        private List<ActivityGoodsInfosBean> goods;

        public List<ActivityGoodsInfosBean> getGoods() {
            return goods;
        }

        public int getIndex() {
            return index;
        }

        public void setGoods(List<ActivityGoodsInfosBean> goods) {
            this.goods = goods;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * Goods entry kept as four strings. Price and status stay text, so any arithmetic or
         * ordering on them needs parsing by the caller.
         */
        public static class GoodsBean {
            private String goodsImg;
            private String name;
            private String price;
            private String status;

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
