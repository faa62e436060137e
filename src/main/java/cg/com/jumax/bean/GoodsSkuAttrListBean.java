/*
 * Holds one SKU attribute as a label, a value and three int ids, with plain accessors and
 * Serializable support. GoodDetailBean keeps a list of these as its top-level goodsSkuAttrList,
 * while the lists inside each SKU entry use the nested GoodsSkuAttrListBeanX, which has the same
 * fields but is a different type.
 */
package cg.com.jumax.bean;

import java.io.Serializable;

public class GoodsSkuAttrListBean implements Serializable {

    private String attrLabel;
    private String attrValue;
    private int attrValueId;
    private int goodsSkuAttrId;
    private int valueOptionId;

    public String getAttrLabel() {
        return attrLabel;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public int getAttrValueId() {
        return attrValueId;
    }

    public int getGoodsSkuAttrId() {
        return goodsSkuAttrId;
    }

    public int getValueOptionId() {
        return valueOptionId;
    }

    public void setAttrLabel(String attrLabel) {
        this.attrLabel = attrLabel;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public void setAttrValueId(int attrValueId) {
        this.attrValueId = attrValueId;
    }

    public void setGoodsSkuAttrId(int goodsSkuAttrId) {
        this.goodsSkuAttrId = goodsSkuAttrId;
    }

    public void setValueOptionId(int valueOptionId) {
        this.valueOptionId = valueOptionId;
    }
}
