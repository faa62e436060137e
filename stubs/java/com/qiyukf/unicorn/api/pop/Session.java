// Stand-in for Qiyu's pop.Session (com.qiyukf.unicorn.api.pop, not served): one customer-service
// conversation as the message list shows it. The stand-in SDK never produces any.
package com.qiyukf.unicorn.api.pop;

public interface Session {
    String getContent();

    int getUnreadCount();

    long getTime();
}
