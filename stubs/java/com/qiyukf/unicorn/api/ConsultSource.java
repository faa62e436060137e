// Stand-in for Qiyu's ConsultSource (com.qiyukf.unicorn.api, not served): where a customer-service
// request came from (uri, title, custom info). Only carried; the stand-in Unicorn opens nothing.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
