package cg.com.jumax.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader
{
    /**
     * Loads url into the view through Glide (cached, sized to the view). Nothing is started for a
     * screen that is finishing or gone, since Glide refuses those.
     */
    public static void display(Context context, String url, ImageView imageView)
    {
        if (context == null || imageView == null)
            return;
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))
            return;
        Glide.with(context).load(url).into(imageView);
    }
}
