// Stand-in for glide-transformations' BlurTransformation (not served): a Glide 3 BitmapTransformation
// that softens the bitmap by shrinking it by the sampling factor and scaling it back up (no real blur
// kernel; the radius only enters the id).
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation implements com.bumptech.glide.load.Transformation<Bitmap> {
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        this.radius = radius;
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / sampling),
                Math.max(1, height / sampling), true);
        Bitmap result = Bitmap.createScaledBitmap(small, width, height, true);
        if (small != source && small != result) {
            small.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        return "jumax.Blur(" + radius + "," + sampling + ")";
    }
}
