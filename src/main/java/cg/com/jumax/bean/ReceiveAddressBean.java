package cg.com.jumax.bean;

import java.io.Serializable;

/**
 * One shipping address. Serializable because it is returned in an Intent extra. isDefault is
 * "YES" or "NO" and is compared without a null check.
 */
public class ReceiveAddressBean implements Serializable {

    private int id;
    private String receiverName;
    private String receiverCellphone;
    private String receiverAddress;
    private String isDefault;
    private int provinceCode;
    private String provinceName;
    private int cityCode;
    private String cityName;

    public int getId() {
        return id;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverCellphone() {
        return receiverCellphone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }
}
