/*
 * Rounds a Glide bitmap's corners by painting the source through a clamped BitmapShader into a
 * same-sized ARGB_8888 bitmap, which is taken from Glide's pool when one is free. The constructor
 * converts the dp radius to pixels once. getId puts the dp radius into Glide's cache key, so
 * results with different radii are not shared.
 */
package cg.com.jumax.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A Glide transformation that rounds the bitmap's corners (radius given in dp, the corners
 * become transparent). The bitmap keeps its size.
 */
public class RoundCornerTransformation extends BitmapTransformation implements com.bumptech.glide.load.Transformation<Bitmap>
{
    private final int radiusDp;
    private final float radiusPx;

    public RoundCornerTransformation(Context context, int radiusDp)
    {
        super(context);
        this.radiusDp = radiusDp;
        // At density 3, a radius of 8 dp becomes 24 px.
        this.radiusPx = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight)
    {
        int width = source.getWidth();
        int height = source.getHeight();
        // outWidth and outHeight are not used; the result always takes the source's size.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null)
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A pooled bitmap can hold old pixels, so it is cleared to transparent before the rounded
        // shape is drawn.
        result.eraseColor(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radiusPx, radiusPx, paint);
        return result;
    }

    @Override
    public String getId()
    {
        // The dp value goes into the key, not the px value, so one radius gives the same id at any
        // screen density.
        return "cg.com.jumax.RoundCornerTransformation(radius=" + radiusDp + ")";
    }
}
