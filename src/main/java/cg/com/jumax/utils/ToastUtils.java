package cg.com.jumax.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class ToastUtils
{
    /**
     * One-line short toast. A null context (a fragment already detached) or an empty message shows
     * nothing.
     */
    public static void show(Context context, String message)
    {
        if (context == null || message == null || message.length() == 0)
            return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message)
    {
        show(context, message);
    }

    public static void showMessage(Context context, String message)
    {
        show(context, message);
    }

    public static void showSuccess(Context context, String message)
    {
        show(context, message);
    }

    public static void showTip(Context context, String message)
    {
        show(context, message);
    }

    /**
     * Shows an already inflated (and filled in) view as the toast, in the middle of the screen.
     */
    public static void showViewToast(Context context, View view)
    {
        if (context == null || view == null)
            return;
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        toast.show();
    }
}
