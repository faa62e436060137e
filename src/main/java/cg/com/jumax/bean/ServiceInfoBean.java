/*
 * Carries the inputs of one after-sale service request: which goods and how many, an exchange SKU,
 * the service and accept type codes, and the receiver's name, phone and address split into
 * province, city and street parts. Every field is a plain private value with a matching getter and
 * setter that store and return it unchanged, with no checks.
 */
package cg.com.jumax.bean;

public class ServiceInfoBean {

        /**
         * Numeric fields are primitives, so a bean that was never filled in reports 0 for them,
         * which cannot be told apart from a real zero; the String fields start as null.
         */
        private long goodsId;
        private String goodsStyle;
        private int goodsCnt;
        private long exchangeSkuId;
        /**
         * serviceType and acceptType are raw ints with no named constants in this class, so their
         * meaning lives with whoever sets and reads them.
         */
        private int serviceType;
        private String receiveUser;
        private String receiveTelephone;
        /**
         * Codes and names for province and city are stored separately and nothing here keeps a
         * code matched to its name, so callers set both.
         */
        private int provinceCode;
        private String provinceName;
        private int cityCode;
        private String cityName;
        private String receiveAddress;
        private int acceptType;


    public int getAcceptType() {
        return acceptType;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public long getExchangeSkuId() {
        return exchangeSkuId;
    }

    public int getGoodsCnt() {
        return goodsCnt;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsStyle() {
        return goodsStyle;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveTelephone() {
        return receiveTelephone;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setAcceptType(int acceptType) {
        this.acceptType = acceptType;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setExchangeSkuId(long exchangeSkuId) {
        this.exchangeSkuId = exchangeSkuId;
    }

    public void setGoodsCnt(int goodsCnt) {
        this.goodsCnt = goodsCnt;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsStyle(String goodsStyle) {
        this.goodsStyle = goodsStyle;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setReceiveTelephone(String receiveTelephone) {
        this.receiveTelephone = receiveTelephone;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
