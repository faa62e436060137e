// Stand-in for TakePhoto's model.CropOptions (not served; obfuscated name, model package com.c.a.c):
// the crop size a pick request carries. The stand-in picker does not crop.
package com.c.a.c;

public class a_2 {
    private final int outputX;
    private final int outputY;

    public a_2() {
        this(0, 0);
    }

    public a_2(int outputX, int outputY) {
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
