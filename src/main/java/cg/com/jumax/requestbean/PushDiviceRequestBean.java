/*
 * Holds a platform type string, a registration id string, a user id and a list of message-type
 * strings, on top of BaseBean; each setter assigns directly without checks.
 */
package cg.com.jumax.requestbean;

import cg.com.jumax.net.BaseBean;

import java.util.List;

public class PushDiviceRequestBean extends BaseBean {

    private String pushPlatformType;
    private List<String> pushSiteMessageTypeList;
    private String registrationid;
    /**
     * A primitive long, so a request built without setUserId carries 0 rather than null.
     */
    private long userId;

    public String getPushPlatformType() {
        return pushPlatformType;
    }

    public List<String> getPushSiteMessageTypeList() {
        return pushSiteMessageTypeList;
    }

    public String getRegistrationid() {
        return registrationid;
    }

    public long getUserId() {
        return userId;
    }

    public void setPushPlatformType(String pushPlatformType) {
        this.pushPlatformType = pushPlatformType;
    }

    /**
     * Stores the given list itself, so a null or later-mutated list shows through
     * getPushSiteMessageTypeList unchanged.
     */
    public void setPushSiteMessageTypeList(List<String> pushSiteMessageTypeList) {
        this.pushSiteMessageTypeList = pushSiteMessageTypeList;
    }

    public void setRegistrationid(String registrationid) {
        this.registrationid = registrationid;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
