// Stand-in for the QQ SDK's Tencent (com.tencent.tauth, not served). No one is logged in or shares through
// QQ: login and shareToQQ answer at once with the listener's onError(UiError -1, "QQ is not available");
// the activity-result hooks onActivityResultData and handleResultData do nothing and return false.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    static final int NOT_AVAILABLE = -1;
    static final String NOT_AVAILABLE_MESSAGE = "QQ is not available";

    protected Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** No QQ here, so the listener gets onError. */
    public int login(Activity activity, String scope, IUiListener listener) {
        notAvailable(listener);
        return NOT_AVAILABLE;
    }

    /** No QQ here, so the listener gets onError. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notAvailable(listener);
    }

    private static void notAvailable(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE, null));
        }
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
