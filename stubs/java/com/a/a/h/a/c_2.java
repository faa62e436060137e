// Thin facade: obfuscated name of Glide 3's request.animation.GlideAnimation; an interface extending
// com.bumptech.glide.request.animation.GlideAnimation, with of(...) wrapping Glide's own animation.
package com.a.a.h.a;

import com.bumptech.glide.request.animation.GlideAnimation;

public interface c_2<R> extends GlideAnimation<R> {

    /** Wraps Glide's animation (null stays null). */
    static <R> c_2<R> of(final GlideAnimation<R> animation) {
        if (animation == null) {
            return null;
        }
        if (animation instanceof c_2) {
            return (c_2<R>) animation;
        }
        return new c_2<R>() {
            @Override
            public boolean animate(R current, ViewAdapter adapter) {
                return animation.animate(current, adapter);
            }
        };
    }
}
