/*
 * Places a direct phone call to the given number, but only after checking the CALL_PHONE
 * permission; without it, a fixed toast is shown instead.
 */
package cg.com.jumax.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class PhoneUtils {

    public static void callPhone(Context context, String phoneNo) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNo));
        // ACTION_CALL dials straight away and needs CALL_PHONE, so the check comes before
        // startActivity.
        if (hasPermission(context, Manifest.permission.CALL_PHONE)) {
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(context, "权限不足");
        }
    }


    public static boolean hasPermission(Context context, String permission) {
        boolean hasPermission = android.support.v4.app.ActivityCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
        return hasPermission;
    }

}
