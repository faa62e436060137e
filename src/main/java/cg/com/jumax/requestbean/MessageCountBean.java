/*
 * Holds a read-status string and a list of message-type strings behind getter/setter pairs, on top
 * of BaseBean; setters only assign, with no checks or defaults.
 */
package cg.com.jumax.requestbean;

import cg.com.jumax.net.BaseBean;

import java.util.List;

public class MessageCountBean extends BaseBean {
    private String readStatus;
    private List<String> siteMessageTypes;

    public String getReadStatus() {
        return readStatus;
    }

    public List<String> getSiteMessageTypes() {
        return siteMessageTypes;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getSiteMessageTypes.
     */
    public void setSiteMessageTypes(List<String> siteMessageTypes) {
        this.siteMessageTypes = siteMessageTypes;
    }
}
