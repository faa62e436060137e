// Stand-in for Y_DividerItemDecoration (not served; obfuscated name): an ItemDecoration that asks
// a(position) = getDivider for each item, offsets the item by the widths of its side lines and paints
// the lines in their colours.
package com.f.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class d_2 extends RecyclerView.ItemDecoration {
    private final float density;
    private final Paint paint = new Paint();

    public d_2(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    /** getDivider: the side lines of the item at this adapter position. */
    public abstract b_2 a(int itemPosition);

    private int px(b_2.SideLine line) {
        return line != null && line.isHave ? Math.round(line.widthDp * density) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        b_2 divider = a(position);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(px(divider.left), px(divider.top), px(divider.right), px(divider.bottom));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            b_2 divider = a(position);
            if (divider == null) {
                continue;
            }
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            fill(c, divider.left, l - px(divider.left), t, l, b, true);
            fill(c, divider.top, l, t - px(divider.top), r, t, false);
            fill(c, divider.right, r, t, r + px(divider.right), b, true);
            fill(c, divider.bottom, l, b, r, b + px(divider.bottom), false);
        }
    }

    private void fill(Canvas c, b_2.SideLine line, int left, int top, int right, int bottom, boolean vertical) {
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
