/*
 * Builds a toast whose view is made in code, a padded dark rounded box with one or two centred
 * lines, and returns it unshown for the caller to show.
 */
package cg.com.jumax.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast
{
    /**
     * A toast in the middle of the screen: a dark rounded box with the title and, when not empty,
     * a smaller line under it. duration is Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public static Toast makeText(Context context, String title, String sub, int duration)
    {
        // The application context is used for every view, so the toast keeps no Activity alive
        // after its screen closes.
        Context app = context.getApplicationContext();
        int padding = DisplayUtils.dpToPx(app, 16);

        LinearLayout box = new LinearLayout(app);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // The sides get twice the padding: 32dp left and right, 16dp top and bottom.
        box.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        // Black with alpha CC, so the screen behind shows faintly through.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DisplayUtils.dpToPx(app, 8));
        box.setBackground(background);

        TextView titleView = new TextView(app);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        box.addView(titleView);

        TextView subView = new TextView(app);
        subView.setText(sub);
        subView.setTextColor(Color.parseColor("#DDDDDD"));
        subView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        subView.setGravity(Gravity.CENTER);
        // TextUtils.isEmpty is true for null as well, so a null sub also hides the second line.
        subView.setVisibility(TextUtils.isEmpty(sub) ? View.GONE : View.VISIBLE);
        box.addView(subView);

        Toast toast = new Toast(app);
        toast.setView(box);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
