// Stand-in for TakePhoto's model.TImage (com.jph.takephoto 4.0.x, not served; the app never names it):
// the picked file, getOriginalPath().
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;

    TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
