// Stand-in for the QQ SDK's UiError (com.tencent.tauth, not served): code, message and detail; the field b
// is the obfuscated alias of errorMessage.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;
    /** errorMessage */
    public String b;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
        this.b = errorMessage;
    }
}
