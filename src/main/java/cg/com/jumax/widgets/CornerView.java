package cg.com.jumax.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * 圆角容器: a horizontal LinearLayout, centred vertically, whose background is a rounded
 * rectangle filled with the colour of the background set in the layout (white when none).
 */
public class CornerView extends LinearLayout {

    public CornerView(Context context) {
        this(context, null);
    }

    public CornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        Drawable background = getBackground();
        int color = background instanceof ColorDrawable
                ? ((ColorDrawable) background).getColor() : Color.WHITE;
        if (background == null || background instanceof ColorDrawable) {
            GradientDrawable rounded = new GradientDrawable();
            rounded.setColor(color);
            rounded.setCornerRadius(getResources().getDisplayMetrics().density * 18);
            setBackgroundDrawable(rounded);
        }
    }
}
