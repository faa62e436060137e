// Stand-in for TakePhoto's model.TResult (com.jph.takephoto 4.0.x, not served): the picked image,
// getImage(). of(String path) is the stand-in's own.
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    /** A result for one picked file. */
    public static TResult of(String path) {
        return new TResult(new TImage(path));
    }

    public TImage getImage() {
        return image;
    }
}
