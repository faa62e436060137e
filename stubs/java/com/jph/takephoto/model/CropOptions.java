// Stand-in for TakePhoto's model.CropOptions (com.jph.takephoto 4.0.x, not served): the crop size a pick
// request carries. The stand-in picker does not crop. The (outputX, outputY) constructor is the
// stand-in's own (the library builds one through CropOptions.Builder).
package com.jph.takephoto.model;

public class CropOptions {
    private final int outputX;
    private final int outputY;

    public CropOptions() {
        this(0, 0);
    }

    public CropOptions(int outputX, int outputY) {
        this.outputX = outputX;
        this.outputY = outputY;
    }

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }
}
