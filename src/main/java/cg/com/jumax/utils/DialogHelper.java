package cg.com.jumax.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import com.bigkoo.alertview.OnItemClickListener;

public class DialogHelper
{
    private static Dialog loadingDialog;

    /** Shows the one loading dialog (a previous one is closed first). The back key closes it. */
    public static void showLoading(Context context)
    {
        dismissLoading();
        if (context == null || isGone(context))
            return;
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        loadingDialog = dialog;
    }

    /** Safe to call when nothing is shown, or when the screen that showed it has gone. */
    public static void dismissLoading()
    {
        Dialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog == null || !dialog.isShowing())
            return;
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        if (isGone(context))
            return;
        try
        {
            dialog.dismiss();
        } catch (IllegalArgumentException e)
        {
            // the window was already detached
        }
    }

    /**
     * A list of items (under the title, when there is one) with a cancel button. A tap on an item
     * closes the list and calls listener.onItemClick(item, index); cancel only closes it.
     */
    public static void showActionSheet(String title, final String[] items, Context context, final OnItemClickListener listener)
    {
        if (context == null || isGone(context))
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null)
            builder.setTitle(title);
        builder.setItems(items, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                if (listener != null)
                    listener.onItemClick(items[which], which);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private static boolean isGone(Context context)
    {
        if (!(context instanceof Activity))
            return false;
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
