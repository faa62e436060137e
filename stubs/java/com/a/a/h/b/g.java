// Thin facade: obfuscated name of Glide 3's request.target.SimpleTarget; a subclass of
// com.bumptech.glide.request.target.SimpleTarget whose onResourceReady hands on to a(resource, animation).
package com.a.a.h.b;

import com.a.a.h.a.c_2;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public abstract class g<Z> extends SimpleTarget<Z> {
    public g() {
        super();
    }

    public g(int width, int height) {
        super(width, height);
    }

    /** onResourceReady */
    public abstract void a(Z resource, c_2<? super Z> animation);

    @Override
    public final void onResourceReady(Z resource, GlideAnimation<? super Z> animation) {
        a(resource, c_2.of(animation));
    }
}
