// Stand-in for Y_DividerItemDecoration's Y_DividerBuilder (com.yanyusong.y_divideritemdecoration, not
// served). The two side-line setters the app calls keep their obfuscated names a(...) and b(...): they
// are two of setLeftSideLine / setTopSideLine / setRightSideLine / setBottomSideLine, a declared before b,
// and which two is not known for sure. The stand-in takes a(...) as the left line and b(...) as the top.
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {
    private Y_SideLine leftSideLine;
    private Y_SideLine topSideLine;
    private Y_SideLine rightSideLine;
    private Y_SideLine bottomSideLine;

    /** A side line (the stand-in: the left one). */
    public Y_DividerBuilder a(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        leftSideLine = new Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    /** A side line declared after a's (the stand-in: the top one). */
    public Y_DividerBuilder b(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        topSideLine = new Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(leftSideLine, topSideLine, rightSideLine, bottomSideLine);
    }
}
