// Stand-in for TakePhoto's model.TakePhotoOptions and its Builder (com.jph.takephoto 4.0.x, not served).
package com.jph.takephoto.model;

public class TakePhotoOptions {
    private final boolean withOwnGallery;
    private final boolean correctImage;

    TakePhotoOptions(boolean withOwnGallery, boolean correctImage) {
        this.withOwnGallery = withOwnGallery;
        this.correctImage = correctImage;
    }

    public boolean isWithOwnGallery() {
        return withOwnGallery;
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private boolean withOwnGallery;
        private boolean correctImage;

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            this.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            this.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions(withOwnGallery, correctImage);
        }
    }
}
