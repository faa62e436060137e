// Stand-in for hedgehog's RatingBar (com.hedgehog.ratingbar, not served): a horizontal LinearLayout of five
// star TextViews (filled gold, empty grey). setStar(float) shows a rating (rounded to whole stars);
// while clickable (setmClickable, default true) tapping the n-th star sets n stars and reports n to the
// OnRatingChangeListener's onRatingChange.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private static final int FILLED = Color.rgb(0xF5, 0xA6, 0x23);
    private static final int EMPTY = Color.rgb(0xCC, 0xCC, 0xCC);

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private OnRatingChangeListener listener;
    private boolean clickable = true;
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Always five stars, and the stub reads no styling attributes from attrs.
        for (int i = 0; i < STAR_COUNT; i++) {
            final int count = i + 1;
            TextView starView = new TextView(context);
            starView.setText("\u2605");
            starView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickable) {
                        setStar(count);
                        if (listener != null) {
                            listener.onRatingChange(count);
                        }
                    }
                }
            });
            addView(starView);
        }
        setStar(0);
    }

    public void setStar(float starCount) {
        star = Math.max(0, Math.min(STAR_COUNT, starCount));
        // Rounds to whole stars, so 2.5 shows 3 filled stars, where the library can draw half
        // stars.
        int filled = Math.round(star);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < filled ? FILLED : EMPTY);
        }
    }

    public void setmClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
