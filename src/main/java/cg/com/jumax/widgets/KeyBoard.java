package cg.com.jumax.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘: four rows of three keys, 1-9, an empty key, 0 and delete. A tap on a digit reports
 * the digit, a tap on delete reports -1, and the empty key reports nothing.
 */
public class KeyBoard extends LinearLayout {
    public static final int KEY_DELETE = -1;
    private static final int KEY_NONE = -2;
    private static final int[] KEYS = {1, 2, 3, 4, 5, 6, 7, 8, 9, KEY_NONE, 0, KEY_DELETE};
    private OnKeyClickListener onKeyClickListener;

    public KeyBoard(Context context) {
        this(context, null);
    }

    public KeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The grey background shows through the 1 px gaps between keys as divider lines.
        setBackgroundColor(Color.parseColor("#E5E5E5"));
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        for (int row = 0; row < 4; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
            rowParams.topMargin = 1;
            addView(rowLayout, rowParams);
            for (int col = 0; col < 3; col++) {
                LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                // A 1 px gap to the left of the second and third keys.
                keyParams.leftMargin = col > 0 ? 1 : 0;
                rowLayout.addView(createKey(context, KEYS[row * 3 + col]), keyParams);
            }
        }
    }

    private View createKey(Context context, final int key) {
        TextView keyView = new TextView(context);
        keyView.setGravity(Gravity.CENTER);
        keyView.setTextColor(Color.parseColor("#333333"));
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        if (key == KEY_NONE) {
            keyView.setBackgroundColor(Color.parseColor("#E5E5E5"));
            return keyView;
        }
        keyView.setBackgroundColor(Color.WHITE);
        keyView.setText(key == KEY_DELETE ? "删除" : String.valueOf(key));
        if (key == KEY_DELETE) {
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        keyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onKeyClickListener != null) {
                    onKeyClickListener.onKeyClick(key);
                }
            }
        });
        return keyView;
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        this.onKeyClickListener = onKeyClickListener;
    }

    public interface OnKeyClickListener {
        /**
         * number is 0-9, or -1 for delete.
         */
        void onKeyClick(int number);
    }
}
