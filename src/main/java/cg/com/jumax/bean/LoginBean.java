/*
 * Read-only holder of a single token string, null until filled.
 */
package cg.com.jumax.bean;

public class LoginBean {

    private String token;

    public String getToken() {
        return token;
    }
}
