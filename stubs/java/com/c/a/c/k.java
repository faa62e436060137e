// Stand-in for TakePhoto's model.TakePhotoOptions and its Builder (not served; obfuscated names):
// a_2.a(boolean) = setWithOwnGallery, b(boolean) = setCorrectImage, a() = create.
package com.c.a.c;

public class k {
    private final boolean withOwnGallery;
    private final boolean correctImage;

    k(boolean withOwnGallery, boolean correctImage) {
        this.withOwnGallery = withOwnGallery;
        this.correctImage = correctImage;
    }

    public boolean isWithOwnGallery() {
        return withOwnGallery;
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class a_2 {
        private boolean withOwnGallery;
        private boolean correctImage;

        /** setWithOwnGallery */
        public a_2 a(boolean withOwnGallery) {
            this.withOwnGallery = withOwnGallery;
            return this;
        }

        /** setCorrectImage */
        public a_2 b(boolean correctImage) {
            this.correctImage = correctImage;
            return this;
        }

        /** create */
        public k a() {
            return new k(withOwnGallery, correctImage);
        }
    }
}
