/*
 * Bundles a goods id, a detail text, a list of attribute beans and one review object, with plain
 * accessors only. Being Serializable, it serializes only if the list, its elements and the review
 * object are serializable as well.
 */
package cg.com.jumax.bean;

import java.io.Serializable;
import java.util.List;

public class DetailViewPageBean implements Serializable {

    /**
     * These two fields are package-private, so other classes in this package can read or replace
     * them directly without going through the setters.
     */
    List<GoodsSkuAttrListBean> goodsSkuAttrList;
    GoodDetailBean.ReviewListBean reviewListBean;
    private int goodsId;
    private String detaildata;

    public GoodDetailBean.ReviewListBean getReviewListBean() {
        return reviewListBean;
    }

    public void setReviewListBean(GoodDetailBean.ReviewListBean reviewListBean) {
        this.reviewListBean = reviewListBean;
    }


    public DetailViewPageBean() {
    }

    public List<GoodsSkuAttrListBean> getGoodsSkuAttrList() {
        return goodsSkuAttrList;
    }

    public void setGoodsSkuAttrList(List<GoodsSkuAttrListBean> goodsSkuAttrList) {
        this.goodsSkuAttrList = goodsSkuAttrList;
    }

    public String getDetaildata() {
        return detaildata;
    }

    public void setDetaildata(String detaildata) {
        this.detaildata = detaildata;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

}
