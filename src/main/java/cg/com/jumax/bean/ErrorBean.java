package cg.com.jumax.bean;

import java.util.List;

public class ErrorBean {

    private int code;
    private String message;
    /**
     * Null until setErrors is called. The getter returns the stored list itself, so changes made
     * through it show up in this bean.
     */
    private List<ErrorsBean> errors;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    public static class ErrorsBean {

        private String message;
        private String reason;

        public String getMessage() {
            return message;
        }

        public String getReason() {
            return reason;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
