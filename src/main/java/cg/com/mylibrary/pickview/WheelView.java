// The app's own library module (cg.com.mylibrary, absent from the first commit), written anew: a simple
// wheel for the PickerView stand-in's adapter and listener types.
package cg.com.mylibrary.pickview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

/**
 * A simple wheel: shows the current item in the middle, with the previous and next items greyed above
 * and below it. Dragging up or down moves by whole items; a tap on the upper or lower row moves one item.
 * The listener hears only moves the user makes, not setAdapter or setCurrentItem. Cyclic wheels wrap
 * around at the ends.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 3;

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int currentItem;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        setTextSize(16);
        setClickable(true);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        if (adapter != null) {
            this.currentItem = clamp(currentItem);
        }
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px * 0.9f);
        requestLayout();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /** The item index shown at offset rows from the current one, or -1 for an empty row. */
    private int indexAt(int offset) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        int index = currentItem + offset;
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private int rowHeight() {
        return (int) (centerPaint.getTextSize() * 2.2f);
    }

    /** Moves by the given number of items, as the user did, and reports the new item. */
    private void moveBy(int steps) {
        int count = count();
        if (count == 0 || steps == 0) {
            return;
        }
        int target = currentItem + steps;
        target = cyclic ? ((target % count) + count) % count : clamp(target);
        if (target != currentItem) {
            currentItem = target;
            invalidate();
            if (listener != null) {
                listener.onItemSelected(currentItem);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(rowHeight() * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int row = rowHeight();
        float x = getWidth() / 2f;
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle - row / 2f, getWidth(), middle - row / 2f, linePaint);
        canvas.drawLine(0, middle + row / 2f, getWidth(), middle + row / 2f, linePaint);
        for (int offset = -(VISIBLE_ROWS / 2); offset <= VISIBLE_ROWS / 2; offset++) {
            int index = indexAt(offset);
            if (index < 0) {
                continue;
            }
            Object item = adapter.getItem(index);
            Paint paint = offset == 0 ? centerPaint : outerPaint;
            float baseline = middle + offset * row - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(item == null ? "" : item.toString(), x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                int row = Math.max(1, rowHeight());
                if (Math.abs(dy) >= row / 2f) {
                    moveBy(-Math.round(dy / row));
                } else if (event.getY() < getHeight() / 3f) {
                    moveBy(-1);
                } else if (event.getY() > getHeight() * 2 / 3f) {
                    moveBy(1);
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
