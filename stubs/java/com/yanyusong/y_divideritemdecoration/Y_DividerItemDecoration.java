// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration, not served): an
// ItemDecoration that asks getDivider(position) for each item, offsets the item by the widths of its side
// lines and paints the lines in their colours.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    /** The side lines of the item at this adapter position. */
    public abstract Y_Divider getDivider(int itemPosition);

    private int px(Y_SideLine line) {
        return line != null && line.isHave ? Math.round(line.widthDp * density) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        Y_Divider divider = getDivider(position);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(px(divider.leftSideLine), px(divider.topSideLine), px(divider.rightSideLine), px(divider.bottomSideLine));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Y_Divider divider = getDivider(position);
            if (divider == null) {
                continue;
            }
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            fill(c, divider.leftSideLine, l - px(divider.leftSideLine), t, l, b, true);
            fill(c, divider.topSideLine, l, t - px(divider.topSideLine), r, t, false);
            fill(c, divider.rightSideLine, r, t, r + px(divider.rightSideLine), b, true);
            fill(c, divider.bottomSideLine, l, b, r, b + px(divider.bottomSideLine), false);
        }
    }

    private void fill(Canvas c, Y_SideLine line, int left, int top, int right, int bottom, boolean vertical) {
        if (line == null || !line.isHave || line.color == 0) {
            return;
        }
        int start = Math.round(line.startPaddingDp * density);
        int end = Math.round(line.endPaddingDp * density);
        paint.setColor(line.color);
        if (vertical) {
            c.drawRect(left, top + start, right, bottom - end, paint);
        } else {
            c.drawRect(left + start, top, right - end, bottom, paint);
        }
    }
}
