/*
 * Carries one tracking entry's process text, extra info and upload time as a Serializable bean,
 * with a getter and a setter for each field.
 */
package cg.com.jumax.bean;

import java.io.Serializable;

public class ExpressBean implements Serializable {

    private String otherInfo;
    private String processInfo;
    /**
     * The upload time stays a String, so no date parsing or format check happens here.
     */
    private String uploadTime;

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getProcessInfo() {
        return processInfo;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setProcessInfo(String processInfo) {
        this.processInfo = processInfo;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
