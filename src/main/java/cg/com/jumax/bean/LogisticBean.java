/*
 * Holds one logistics record as four plain strings (status, process text, extra text and upload
 * time), each read and written through a getter and setter pair with no checks.
 */
package cg.com.jumax.bean;

public class LogisticBean {
    private String logisticStatus;
    private String processInfo;
    private String otherInfo;
    /**
     * The upload time is kept as text, so ordering records by time needs parsing first.
     */
    private String uploadTime;

    public String getLogisticStatus() {
        return logisticStatus;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getProcessInfo() {
        return processInfo;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setLogisticStatus(String logisticStatus) {
        this.logisticStatus = logisticStatus;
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
