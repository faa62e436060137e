/*
 * Carries two parallel views of a goods item's variants: a list of concrete variants, each with a
 * long id, a title and label/value pairs, and a list of option groups, each one label with its
 * values. The nested types are static, so they can be created and filled without an outer
 * instance. The class does not link entries across the two lists; matching a group's values to a
 * variant's pairs is left to callers.
 */
package cg.com.jumax.bean;

import java.util.List;

public class AfterSaleSkuBean {


    private List<GoodsSku> goodsSkuList;

    private List<Sku> skuList;

    /**
     * One option group: a single label shared by every value in skuAttrList, unlike GoodsSkuAttr,
     * which carries its own label on each entry.
     */
    public static class Sku {
        private String attrLabel;
        private List<SkuAttr> skuAttrList;

        public String getAttrLabel() {
            return attrLabel;
        }

        public List<SkuAttr> getSkuAttrList() {
            return skuAttrList;
        }

        public void setAttrLabel(String attrLabel) {
            this.attrLabel = attrLabel;
        }

        public void setSkuAttrList(List<SkuAttr> skuAttrList) {
            this.skuAttrList = skuAttrList;
        }

        public static class SkuAttr {
            private String attrValue;

            public String getAttrValue() {
                return attrValue;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }
        }
    }

    /**
     * One concrete variant, identified by a long goodsSkuId, whose attribute list pairs each label
     * with one value.
     */
    public static class GoodsSku {
        private List<GoodsSkuAttr> goodsSkuAttrList;

        private long goodsSkuId;

        private String title;

        public List<GoodsSkuAttr> getGoodsSkuAttrList() {
            return goodsSkuAttrList;
        }

        public long getGoodsSkuId() {
            return goodsSkuId;
        }

        public String getTitle() {
            return title;
        }

        public void setGoodsSkuAttrList(List<GoodsSkuAttr> goodsSkuAttrList) {
            this.goodsSkuAttrList = goodsSkuAttrList;
        }

        public void setGoodsSkuId(long goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class GoodsSkuAttr {
            private String attrLabel;
            private String attrValue;

            public String getAttrLabel() {
                return attrLabel;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public void setAttrLabel(String attrLabel) {
                this.attrLabel = attrLabel;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }
        }

    }

    public List<GoodsSku> getGoodsSkuList() {
        return goodsSkuList;
    }

    public List<Sku> getSkuList() {
        return skuList;
    }

    public void setGoodsSkuList(List<GoodsSku> goodsSkuList) {
        this.goodsSkuList = goodsSkuList;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
    }
}
