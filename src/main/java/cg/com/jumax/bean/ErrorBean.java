/*
 * Maps an error response body with a code, a message and a list of per-item errors. messageOf uses
 * Gson to pull the message out of raw response text.
 */
package cg.com.jumax.bean;

import com.google.gson.Gson;

import java.util.List;

public class ErrorBean {

    private int code;
    private String message;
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

    /**
     * The message of an ErrorBean JSON body; any other text (a network failure's, or an empty
     * body) comes back as it is.
     */
    public static String messageOf(String text) {
        try {
            ErrorBean bean = new Gson().fromJson(text, ErrorBean.class);
            // A JSON object without a message key still yields a non-null bean, so text such as
            // {"code":400} returns null rather than the text.
            if (bean != null) {
                return bean.getMessage();
            }
        } catch (RuntimeException e) {
            // Not an ErrorBean body.
        }
        // Reached for null or empty text, where Gson returns null. Also reached for text that is
        // not a JSON object, such as plain words or an array, where Gson throws and the catch
        // swallows it.
        return text;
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
