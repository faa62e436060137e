/*
 * Holds one evaluation record of twenty-six fields: text, star rating, media link, counts, prices,
 * ids, names and timestamps, all as plain mutable state. Every accessor only reads or writes its
 * field except getGoodsName, which strips line feeds on the way out, so the stored value keeps
 * them. The fields are declared in three groups around the methods; Java resolves them the same
 * wherever they sit, so moving them changes nothing.
 */
package cg.com.jumax.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or retyping
 * a field breaks reading bytes written before the change.
 */
public class EvaluateBean implements Serializable {

    private int goodsPrice;
    /**
     * deleted and status are Strings rather than booleans or enums, so any text can be stored and
     * comparisons must be done by string value.
     */
    private String deleted;
    private int originGoodsPrice;
    /**
     * lastUpdate, createTime and updateTime are longs set independently; nothing here orders them.
     */
    private long lastUpdate;
    private int relationId;
    private int goodsSkuId;
    private int createUserId;
    private String description;
    /**
     * saleOrderId is a long while the other ids are ints, so it can hold values above 2147483647
     * that an int id field could not.
     */
    private long saleOrderId;
    private String createUserName;
    private int readCount;
    private int praiseCount;
    private int version;
    private String mediaUrl;
    private long createTime;
    private int star;

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public int getOriginGoodsPrice() {
        return originGoodsPrice;
    }

    public void setOriginGoodsPrice(int originGoodsPrice) {
        this.originGoodsPrice = originGoodsPrice;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public int getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(int goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getSaleOrderId() {
        return saleOrderId;
    }

    public void setSaleOrderId(long saleOrderId) {
        this.saleOrderId = saleOrderId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private int goodsId;
    private String goodsName;
    private int id;
    private String skuTitle;
    private long updateTime;
    private int displayOrder;
    private String status;
    private int updateUserId;
    private int userId;

    public String getGoodsName() {
        // replaceAll takes a regex, and the source literal "\\n" becomes the pattern \n, which
        // matches each line feed, so "Tea\nCup" reads back as "TeaCup". A carriage return is left
        // in place, and a goodsName that was never set throws NullPointerException here.
        return goodsName.replaceAll("\\n", "");

    }

    /**
     * Stores the name unchanged; only the getter removes line feeds, so the field and getGoodsName
     * can differ.
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    /**
     * Declared after the accessors that use it, which Java allows for fields; null until set.
     */
    private String updateUserName;

}
