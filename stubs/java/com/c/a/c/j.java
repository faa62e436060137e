// Stand-in for TakePhoto's model.TResult (not served; obfuscated name): the picked image.
// b() = getImage(), whose a() = getOriginalPath.
package com.c.a.c;

public class j {
    private final TImage image;

    private j(TImage image) {
        this.image = image;
    }

    /** A result for one picked file. */
    public static j of(String path) {
        return new j(new TImage(path));
    }

    /** getImage */
    public TImage b() {
        return image;
    }

    /** Stand-in for TakePhoto's model.TImage (the app never names it). */
    public static class TImage {
        private final String originalPath;

        TImage(String originalPath) {
            this.originalPath = originalPath;
        }

        /** getOriginalPath */
        public String a() {
            return originalPath;
        }
    }
}
