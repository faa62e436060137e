package cg.com.jumax.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 弧形底边图片: an ImageView whose bottom edge is clipped to an upward-bulging arc, lowest in the
 * middle.
 */
public class ArcImageView extends ImageView {
    private final Path clipPath = new Path();

    public ArcImageView(Context context) {
        super(context);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The arc starts this far above the bottom at both sides and touches the bottom midway.
        float arcHeight = Math.min(height / 4f, getResources().getDisplayMetrics().density * 30);
        clipPath.reset();
        clipPath.moveTo(0, 0);
        clipPath.lineTo(width, 0);
        clipPath.lineTo(width, height - arcHeight);
        // A quadratic curve through the middle bottom needs its control point 2 * arcHeight down.
        clipPath.quadTo(width / 2f, height + arcHeight, 0, height - arcHeight);
        clipPath.close();
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
