// Thin facade: obfuscated name of Glide 3's Glide; a(Activity|FragmentActivity) and b(Context) = with,
// returning small wrappers that hand every call on to com.bumptech.glide's RequestManager,
// DrawableTypeRequest and BitmapTypeRequest (load, bitmapTransform, placeholder, error, centerCrop,
// asBitmap, into).
package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.Target;

public class g_2 {
    public static Requests a(Activity activity) {
        return new Requests(Glide.with(activity));
    }

    public static Requests a(FragmentActivity activity) {
        return new Requests(Glide.with(activity));
    }

    public static Requests b(Context context) {
        return new Requests(Glide.with(context));
    }

    /** Wraps RequestManager: a(model) = load. */
    public static class Requests {
        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        public DrawableRequest a(String url) {
            return new DrawableRequest(manager.load(url));
        }

        public DrawableRequest a(Integer resourceId) {
            return new DrawableRequest(manager.load(resourceId));
        }

        public DrawableRequest a(Object model) {
            return new DrawableRequest(manager.load(model));
        }
    }

    /** Wraps DrawableTypeRequest / DrawableRequestBuilder. */
    public static class DrawableRequest {
        private final DrawableTypeRequest<?> typeRequest;
        private DrawableRequestBuilder<?> builder;

        DrawableRequest(DrawableTypeRequest<?> request) {
            typeRequest = request;
            builder = request;
        }

        /** bitmapTransform */
        @SuppressWarnings("unchecked")
        public DrawableRequest a(com.a.a.d.g... transformations) {
            Transformation<Bitmap>[] all = new Transformation[transformations.length];
            for (int i = 0; i < transformations.length; i++) {
                all[i] = (Transformation<Bitmap>) transformations[i];
            }
            builder = builder.bitmapTransform(all);
            return this;
        }

        /** placeholder */
        public DrawableRequest b(int resourceId) {
            builder = builder.placeholder(resourceId);
            return this;
        }

        /** error */
        public DrawableRequest a(int resourceId) {
            builder = builder.error(resourceId);
            return this;
        }

        /** centerCrop */
        public DrawableRequest d() {
            builder = builder.centerCrop();
            return this;
        }

        /** asBitmap */
        public BitmapRequest j() {
            return new BitmapRequest(typeRequest.asBitmap());
        }

        /** into */
        public void a(ImageView view) {
            builder.into(view);
        }
    }

    /** Wraps BitmapTypeRequest. */
    public static class BitmapRequest {
        private final BitmapTypeRequest<?> request;

        BitmapRequest(BitmapTypeRequest<?> request) {
            this.request = request;
        }

        /** into(Target) */
        public <Y extends Target<Bitmap>> Y a(Y target) {
            return request.into(target);
        }

        /** into(ImageView) */
        public void a(ImageView view) {
            request.into(view);
        }
    }
}
