/*
 * Holds one store record: its partition, region codes, brand, merchant, contract period, audit and
 * status values, images and sales volume. Every field is private with a getter and setter that
 * store and return the value as given, with no conversion or checks. Most numeric fields, ids and
 * timestamps alike, are typed double, while brandId and storeId are Long and the status-like
 * values are Strings.
 */
package cg.com.jumax.bean;

public class StoreBean {

    /**
     * partionId : 100103
     * partionName : 宅配事业部
     * provinceCode : 110000
     * cityCode : 110100
     * countyCode : 110105
     * lastUpdate : 1507625403091
     * storeStatus : 6
     * onlined : 2
     * favoriteStatus : 0
     * updateTime : 1507622823371
     * brandId : 2
     * deleted : 0
     * createTime : 1507622823371
     * createUserId : 289
     * version : 0
     * remark : 城区
     * brandDisplayImage : /images/logo5.jpg
     * level : 1
     * level上架在售商品（个）
     * storeImg : /jpg/2017/08/28/wysessoWuN.png
     * merchantId : 120
     * saleVolume : 30322.39
     * contractStarttime : 1451552400000
     * auditStatus : T
     * coverImage : j.jpg
     * contractEndtime : 1483174800000
     * storeId : 46
     * merchantAvatar : /images/logo1.jpg
     * freightRuleType : 1
     * storeNo : TEXDMALLS
     * storeLogo : /a.png
     * updateUserId : 289
     * contractNo : JM0001
     * createTime : 1507622823371
     * SCORE_STORE_SCORE : 29403.0
     * SCORE_DSR : 0.0
     * SCORE_LOGISTICS : 0.0
     * SCORE_CUSTOMER_SERVICE : 0.0
     */

    private double partionId;
    private String partionName;
    /**
     * Region codes are doubles, so a code such as 110000 comes back as 110000.0, and concatenating
     * the getter result into a string prints "110000.0", not "110000".
     */
    private double provinceCode;
    private double cityCode;
    private double countyCode;
    /**
     * Timestamps are held as doubles; a value like 1507625403091 is stored exactly because a
     * double represents every integer up to 2^53 (about 9.0e15), but getting an integer time back
     * takes a cast to long.
     */
    private double lastUpdate;
    /**
     * address has no key in the sample above, and neither do storeName, brandName, merchantName,
     * pcBanner, updateUserName and tel, while the sample's merchantAvatar and SCORE_* keys have no
     * field in this class.
     */
    private String address;
    /**
     * storeStatus, onlined, favoriteStatus and deleted are Strings even where the sample shows
     * digits, so comparisons go through equals with a string such as "0", not == against an int.
     */
    private String storeStatus;
    private String storeName;
    private String onlined;
    private String favoriteStatus;
    private double updateTime;
    /**
     * brandId is a Long wrapper, so it stays null when never set, unlike the double fields, which
     * default to 0.0.
     */
    private Long brandId;
    private String deleted;
    private double createTime;
    private String brandName;
    private double createUserId;
    private double version;
    private String remark;
    private String merchantName;
    private String brandDisplayImage;
    private double level;
    private String pcBanner;
    private String storeImg;
    private String updateUserName;
    private double merchantId;
    /**
     * saleVolume is a binary double, so a figure like 30322.39 is held only approximately and
     * arithmetic on it, such as summing volumes, can pick up rounding error.
     */
    private double saleVolume;
    private String tel;
    /**
     * Contract start and end are doubles like the other times, so a duration is contractEndtime -
     * contractStarttime in the same units; with the sample values, 1483174800000 - 1451552400000
     * gives 31622400000.
     */
    private double contractStarttime;
    private String auditStatus;
    private String coverImage;
    private double contractEndtime;
    /**
     * storeId is a Long wrapper like brandId; assigning getStoreId() to a long unboxes it and
     * throws NullPointerException when it was never set.
     */
    private Long storeId;
    private String freightRuleType;
    private String storeNo;
    private String storeLogo;
    private double updateUserId;
    private String contractNo;


    /**
     * Returns the raw double; an id such as 100103 comes back as 100103.0, so code that needs an
     * integer id casts, e.g. (long) getPartionId().
     */
    public double getPartionId() {
        return partionId;
    }

    public void setPartionId(double partionId) {
        this.partionId = partionId;
    }

    public String getPartionName() {
        return partionName;
    }

    public void setPartionName(String partionName) {
        this.partionName = partionName;
    }

    public double getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(double provinceCode) {
        this.provinceCode = provinceCode;
    }

    public double getCityCode() {
        return cityCode;
    }

    public void setCityCode(double cityCode) {
        this.cityCode = cityCode;
    }

    public double getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(double countyCode) {
        this.countyCode = countyCode;
    }

    public double getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(double lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOnlined() {
        return onlined;
    }

    public void setOnlined(String onlined) {
        this.onlined = onlined;
    }

    public String getFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(String favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public double getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(double updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored Long, null until setBrandId is called with a value; check it before
     * unboxing, and compare with equals rather than ==, since == on two Long objects compares
     * references outside the small cached range of -128 to 127.
     */
    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public double getCreateTime() {
        return createTime;
    }

    public void setCreateTime(double createTime) {
        this.createTime = createTime;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public double getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(double createUserId) {
        this.createUserId = createUserId;
    }

    public double getVersion() {
        return version;
    }

    public void setVersion(double version) {
        this.version = version;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getBrandDisplayImage() {
        return brandDisplayImage;
    }

    public void setBrandDisplayImage(String brandDisplayImage) {
        this.brandDisplayImage = brandDisplayImage;
    }

    public double getLevel() {
        return level;
    }

    public void setLevel(double level) {
        this.level = level;
    }

    public String getPcBanner() {
        return pcBanner;
    }

    public void setPcBanner(String pcBanner) {
        this.pcBanner = pcBanner;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    /**
     * merchantId is a double like partionId; (long) getMerchantId() recovers an id such as 120
     * exactly.
     */
    public double getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(double merchantId) {
        this.merchantId = merchantId;
    }

    public double getSaleVolume() {
        return saleVolume;
    }

    public void setSaleVolume(double saleVolume) {
        this.saleVolume = saleVolume;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public double getContractStarttime() {
        return contractStarttime;
    }

    public void setContractStarttime(double contractStarttime) {
        this.contractStarttime = contractStarttime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public double getContractEndtime() {
        return contractEndtime;
    }

    public void setContractEndtime(double contractEndtime) {
        this.contractEndtime = contractEndtime;
    }

    /**
     * Same null rule as getBrandId: a never-set store id comes back as null.
     */
    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }


    public String getFreightRuleType() {
        return freightRuleType;
    }

    public void setFreightRuleType(String freightRuleType) {
        this.freightRuleType = freightRuleType;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }


    /**
     * Returns updateUserId as a double, while updateUserName is a separate String; nothing in this
     * class links the two.
     */
    public double getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(double updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getContractNo() {
        return contractNo;
    }

    /**
     * contractNo is a free-form String with no format check; a value like the sample's JM0001 is
     * stored unchanged.
     */
    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

}
