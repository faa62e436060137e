// Stand-in for SVProgressHUD (com.bigkoo.svprogresshud, not served; obfuscated name): a plain
// framework ProgressDialog. a(String) = showWithStatus, d() = show, e() = isShowing, f() = dismiss.
package com.bigkoo.svprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class b_2 {
    private final ProgressDialog dialog;

    public b_2(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
    }

    /** showWithStatus */
    public void a(String status) {
        dialog.setMessage(status);
        d();
    }

    /** show */
    public void d() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** isShowing */
    public boolean e() {
        return dialog.isShowing();
    }

    /** dismiss */
    public void f() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
