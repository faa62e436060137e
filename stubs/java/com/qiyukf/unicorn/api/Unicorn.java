// Stand-in for Qiyu's Unicorn customer-service SDK (com.qiyukf.unicorn.api, not served): no one is served
// through it. openServiceActivity opens nothing and shows nothing (a silent no-op).
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {
    private Unicorn() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        // no customer-service screen here
    }
}
