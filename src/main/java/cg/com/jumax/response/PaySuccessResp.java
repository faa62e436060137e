package cg.com.jumax.response;

/**
 * Only code 200 means paid.
 */
public class PaySuccessResp {

    private int code;

    public int getCode() {
        return code;
    }
}
