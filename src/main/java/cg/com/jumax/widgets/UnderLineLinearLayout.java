package cg.com.jumax.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 时间轴: a vertical LinearLayout that draws, in its left padding, a line through one dot per
 * child. The highlighted dot is the last child's, or the first child's when inverted.
 */
public class UnderLineLinearLayout extends LinearLayout {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inverted;

    public UnderLineLinearLayout(Context context) {
        this(context, null);
    }

    public UnderLineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(dp(1));
        pointPaint.setColor(Color.parseColor("#E5E5E5"));
        // The line and dots need room to the left of the children.
        if (getPaddingLeft() == 0) {
            setPadding(dp(30), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    /**
     * true: the first child is the current (highlighted) entry.
     */
    public void setInverted(boolean inverted) {
        this.inverted = inverted;
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setPointColor(int color) {
        pointPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float x = getPaddingLeft() / 2f;
        float firstY = pointY(getChildAt(0));
        float lastY = pointY(getChildAt(count - 1));
        canvas.drawLine(x, firstY, x, lastY, linePaint);
        int highlighted = inverted ? 0 : count - 1;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            float y = pointY(child);
            if (i == highlighted) {
                // A larger dot in the line colour, ringed by the point colour.
                canvas.drawCircle(x, y, dp(7), pointPaint);
                canvas.drawCircle(x, y, dp(5), linePaint);
            } else {
                canvas.drawCircle(x, y, dp(4), pointPaint);
            }
        }
    }

    private float pointY(View child) {
        return child.getTop() + Math.min(dp(16), child.getHeight() / 2f);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
