// Stand-in for Y_DividerItemDecoration's Y_DividerBuilder (not served; obfuscated name):
// a(boolean,int,float,float,float) = setLeftSideLine, b(...) = setTopSideLine, a() = create.
package com.f.a;

public class c_2 {
    private b_2.SideLine left;
    private b_2.SideLine top;
    private b_2.SideLine right;
    private b_2.SideLine bottom;

    /** setLeftSideLine */
    public c_2 a(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        left = new b_2.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    /** setTopSideLine */
    public c_2 b(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        top = new b_2.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    /** create */
    public b_2 a() {
        return new b_2(left, top, right, bottom);
    }
}
