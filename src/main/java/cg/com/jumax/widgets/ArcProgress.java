/*
 * Draws a stroked progress arc inside a square fitted to the view's smaller side. setMax and
 * setProgress keep their values in range and ask for a redraw. onDraw paints the whole track
 * first, then the finished part over it, with one shared Paint that is recoloured between the two
 * calls.
 */
package cg.com.jumax.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆弧进度: a 270 degree arc open at the bottom. The unfinished colour fills the whole track, and
 * the finished colour covers progress / max of it from the left end.
 */
public class ArcProgress extends View {
    private static final float ARC_ANGLE = 270f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private float progress;
    private int finishedStrokeColor = Color.WHITE;
    private int unfinishedStrokeColor = Color.parseColor("#48FFFFFF");

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A 3 dp stroke with round caps; each cap reaches half the stroke width past its end of
        // the arc.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
    }

    /**
     * A max of 0 or less is ignored.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Progress is clamped to 0..max.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so an inset of half its width keeps it inside
        // the view.
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        rect.set(half, half, size - half, size - half);
        // 270 - 135 = 135 degrees. Android angles run clockwise from 3 o'clock, so the arc starts
        // at the bottom left and sweeps over the top to the bottom right, leaving a 90 degree gap
        // at the bottom.
        float startAngle = 270 - ARC_ANGLE / 2f;
        paint.setColor(unfinishedStrokeColor);
        canvas.drawArc(rect, startAngle, ARC_ANGLE, false, paint);
        // With max 100 and progress 40, the finished part spans 270 * 40 / 100 = 108 degrees.
        float finishedAngle = ARC_ANGLE * progress / max;
        // At zero progress only the track is drawn.
        if (finishedAngle > 0) {
            paint.setColor(finishedStrokeColor);
            canvas.drawArc(rect, startAngle, finishedAngle, false, paint);
        }
    }
}
