/*
 * Read-only holder of the six pay parameters; with no setters, the values come only from parsing
 * the reply nested in WXPayResp.
 */
package cg.com.jumax.bean;

/**
 * WeChat pay parameters, all strings, copied into the SDK's PayReq.
 */
public class WxBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a string like the rest, not as a number.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
