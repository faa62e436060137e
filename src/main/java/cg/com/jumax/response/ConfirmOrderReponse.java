package cg.com.jumax.response;

/**
 * The reply to an order submit. Success is code 200 with data.flag false; data must then be
 * non-null.
 */
public class ConfirmOrderReponse {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean flag;
        private long orderId;

        public boolean isFlag() {
            return flag;
        }

        public long getOrderId() {
            return orderId;
        }
    }
}
