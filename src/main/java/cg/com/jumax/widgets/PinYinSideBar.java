/*
 * Touches and setChoosedChar both write the choose index, and onDraw paints that letter
 * highlighted. Touches and drawing use the same 27 equal cells of the bar's height. The highlight
 * stays after the finger lifts, so the bar keeps the last letter chosen either way.
 */
package cg.com.jumax.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拼音索引条: draws A-Z and "#" top to bottom. Touching or sliding reports each newly touched
 * letter; setChoosedChar highlights the letter of the list's current section.
 */
public class PinYinSideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into LETTERS of the highlighted letter; -1, the starting value, highlights none.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;

    public PinYinSideBar(Context context) {
        this(context, null);
    }

    public PinYinSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Equal cells: a 540 px bar gives each of the 27 letters 20 px.
        float cellHeight = (float) getHeight() / LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean chosen = i == choose;
            paint.setColor(chosen ? Color.parseColor("#FFB000") : Color.parseColor("#666666"));
            paint.setFakeBoldText(chosen);
            // Subtracting half of ascent plus descent moves the baseline so the glyph sits centred
            // on the cell's middle.
            float y = cellHeight * i + cellHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same cells as onDraw: y 100 on a 540 px bar gives 100 / 540 * 27 = 5, "F"; a y at or
        // past the bottom gives 27 or more and is dropped below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x20000000);
                // Only a change of letter is reported, so sliding within one cell fires once, and
                // touching the letter already highlighted reports nothing.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        return true;
    }

    /**
     * Highlights the given letter, matched without case; a letter outside A-Z highlights "#".
     */
    public void setChoosedChar(String c) {
        // Starting at the last index makes "#" the fallback; a null or multi-letter argument
        // matches nothing and also lands there.
        int index = LETTERS.length - 1;
        for (int i = 0; i < LETTERS.length; i++) {
            if (LETTERS[i].equalsIgnoreCase(c)) {
                index = i;
                break;
            }
        }
        if (index != choose) {
            choose = index;
            invalidate();
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
