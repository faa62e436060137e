// Thin facade: obfuscated name of Glide 3's load.Transformation; an interface that only extends
// com.bumptech.glide.load.Transformation, so Glide runs the app's transformations itself.
package com.a.a.d;

import com.bumptech.glide.load.Transformation;

public interface g<T> extends Transformation<T> {
}
