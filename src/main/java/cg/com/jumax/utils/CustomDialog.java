/*
 * Builds a dialog entirely in code. A build method creates a fresh Dialog and its views and stores
 * them in fields, the chained setters then change those views, and show and dismiss act on that
 * Dialog. A build call must come first, since every other method reads the fields it fills and
 * would throw NullPointerException while they are null. Both buttons start visible with handlers
 * that only close the dialog, and updateDivider keeps the line between them in step with their
 * visibility.
 */
package cg.com.jumax.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small confirm dialog: title, message and a button row (negative "nag" on the left, confirm
 * "neutral" on the right). A button with a listener leaves closing to that listener; a button
 * without one just closes the dialog.
 * <ul>
 * <li>buildDefault: title over message, "取消" and "确定";</li>
 * <li>buildCustom: the same with the text centred;</li>
 * <li>buildPaying: the message and the single button "返回订单支付".</li>
 * </ul>
 */
public class CustomDialog
{
    /**
     * Used for dp conversion and for the finishing and destroyed checks in show and dismiss.
     */
    private Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private TextView nagButton;
    private TextView neutralButton;
    private View buttonDivider;

    public CustomDialog buildDefault(Context context)
    {
        build(context, Gravity.START);
        return this;
    }

    public CustomDialog buildCustom(Context context)
    {
        build(context, Gravity.CENTER_HORIZONTAL);
        return this;
    }

    /**
     * Hides the confirm button, so only the nag button remains; being GONE, the confirm button
     * takes no space and the nag button's weight fills the row. A later setNeutralButton call
     * would show it and the divider again.
     */
    public CustomDialog buildPaying(Context context)
    {
        build(context, Gravity.CENTER_HORIZONTAL);
        neutralButton.setVisibility(View.GONE);
        updateDivider();
        nagButton.setText("返回订单支付");
        nagButton.setTextColor(Color.parseColor("#E8380D"));
        return this;
    }

    public CustomDialog setTitle(String title)
    {
        titleView.setText(title);
        // Null or empty text hides the title, so no empty padded row is left.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomDialog setMessage(String message)
    {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomDialog setNeutralButton(String text, View.OnClickListener listener)
    {
        setButton(neutralButton, text, listener);
        return this;
    }

    public CustomDialog setNagButton(String text, View.OnClickListener listener)
    {
        setButton(nagButton, text, listener);
        return this;
    }

    public void show()
    {
        // Showing on a finishing Activity's window would throw, so the call does nothing then.
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null)
        {
            // The window is sized after show(), to 80% of the screen width, e.g. 1080 px gives 864
            // px; the height follows the content.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss()
    {
        // Nothing to do before build or when the dialog is already closed.
        if (dialog == null || !dialog.isShowing())
            return;
        // The window of a destroyed Activity is gone, so dismissing there is skipped.
        if (context instanceof Activity && ((Activity) context).isDestroyed())
            return;
        dialog.dismiss();
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener)
    {
        // Null keeps the current label, which is how build keeps the default 取消 and 确定.
        if (text != null)
            button.setText(text);
        button.setVisibility(View.VISIBLE);
        // Refreshed after each visibility change so the divider matches the row.
        updateDivider();
        // Replaces any earlier handler on this button.
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                    listener.onClick(v);
                else
                    dismiss();
            }
        });
    }

    private void updateDivider()
    {
        boolean both = nagButton.getVisibility() == View.VISIBLE && neutralButton.getVisibility() == View.VISIBLE;
        buttonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    private void build(Context context, int textGravity)
    {
        // Assigned before anything else because dp() below converts through this context.
        this.context = context;
        dialog = new Dialog(context);
        // Must come before setContentView, as a window feature cannot be requested once content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A white box with 8dp rounded corners; the window background is made transparent further
        // down so only these corners show.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(textGravity);
        titleView.setPadding(dp(20), dp(20), dp(20), 0);
        // Title and message start hidden and appear only through setTitle and setMessage with
        // non-empty text.
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.parseColor("#666666"));
        messageView.setGravity(textGravity);
        messageView.setPadding(dp(20), dp(16), dp(20), 0);
        messageView.setVisibility(View.GONE);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Height 1 is in raw pixels, not dp.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.topMargin = dp(20);
        root.addView(line, lineParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        nagButton = newButton(context, "取消", Color.parseColor("#666666"));
        neutralButton = newButton(context, "确定", Color.parseColor("#E8380D"));
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Width 0 with weight 1 makes the two buttons split the row evenly around the 1px divider;
        // each button is 48dp tall.
        buttons.addView(nagButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(neutralButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Null text and listener make both buttons visible with the default labels and a handler
        // that only closes the dialog; the divider shows because both buttons are visible.
        setButton(nagButton, null, null);
        setButton(neutralButton, null, null);
    }

    private TextView newButton(Context context, String text, int color)
    {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setClickable(true);
        return button;
    }

    private int dp(float value)
    {
        return DisplayUtils.dpToPx(context, value);
    }
}
