/*
 * Holds a third-party login's access token and openid together with the client-set externalType,
 * each read and written through plain accessors.
 */
package cg.com.jumax.bean;

/**
 * The WeChat OAuth reply (access_token, openid). externalType is set by the client.
 */
public class ThirdLoginBean {

    /**
     * The underscore name matches the reply's access_token key.
     */
    private String access_token;
    private String openid;
    /**
     * Not part of the reply; stays null until setExternalType is called.
     */
    private String externalType;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getExternalType() {
        return externalType;
    }

    public void setExternalType(String externalType) {
        this.externalType = externalType;
    }
}
