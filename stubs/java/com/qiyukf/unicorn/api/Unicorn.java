// Stand-in for Qiyu's Unicorn customer-service SDK (com.qiyukf.unicorn.api, not served): no one is served
// through it. openServiceActivity opens nothing and shows nothing; it only keeps the last request's title
// and source (lastTitle, lastSource: a test's view of the chat that would have opened).
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {
    public static String lastTitle;
    public static ConsultSource lastSource;

    private Unicorn() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        // no customer-service screen here
        lastTitle = title;
        lastSource = source;
    }
}
