/*
 * Holds twelve fields on top of BaseBean: contact strings, a fitting address and time string, a
 * goods name and SKU id, partion, store and experience-center ids with names, and a remark. Every
 * id is a primitive long and every other field is a String. Each setter only assigns, so ids left
 * unset read as 0 and text left unset reads as null.
 */
package cg.com.jumax.requestbean;

import cg.com.jumax.net.BaseBean;

public class TryCommitBean extends BaseBean {

    private String cellphone;
    private long experienceCenterId;
    private String fittingAddress;
    /**
     * The time is kept verbatim as a string; no date parsing or format check happens here.
     */
    private String fittingTimeStr;
    private String goodsName;
    /**
     * A long here, while OrderGoodsSkuReqBean and preOrder.ItemsBean hold SKU ids as int, so
     * passing a value across needs a narrowing cast; for example, 3000000000L cast to int yields
     * -1294967296.
     */
    private long goodsSkuId;
    private long partionId;
    /**
     * The ids have matching name fields (partionId/partionName, storeId/storeName), but the
     * setters are independent, so nothing keeps a pair consistent.
     */
    private String partionName;
    private String remark;
    private long storeId;
    private String storeName;
    private String userName;

    public String getCellphone() {
        return cellphone;
    }

    public long getExperienceCenterId() {
        return experienceCenterId;
    }

    public String getFittingAddress() {
        return fittingAddress;
    }

    public String getFittingTimeStr() {
        return fittingTimeStr;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public long getPartionId() {
        return partionId;
    }

    public String getPartionName() {
        return partionName;
    }

    public String getRemark() {
        return remark;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setExperienceCenterId(long experienceCenterId) {
        this.experienceCenterId = experienceCenterId;
    }

    public void setFittingAddress(String fittingAddress) {
        this.fittingAddress = fittingAddress;
    }

    public void setFittingTimeStr(String fittingTimeStr) {
        this.fittingTimeStr = fittingTimeStr;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSkuId(long goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setPartionId(long partionId) {
        this.partionId = partionId;
    }

    public void setPartionName(String partionName) {
        this.partionName = partionName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
