/*
 * A ViewPager that sets its height to fit the view of the fragment on the current page. A flag can
 * turn off its handling of swipe touches.
 */
package cg.com.jumax.widgets;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When the flag is false, the pager neither intercepts its children's touches nor handles
        // its own, so children get the gestures.
        return this.pagingEnabled &&
                super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int currentPosition = getCurrentItem();
        PagerAdapter mAdapter = getAdapter();
        if (mAdapter != null) {
            // The cast requires an adapter whose items are Fragments.
            Fragment fragment =
                    (Fragment) mAdapter.instantiateItem(this, currentPosition);
            View child = fragment.getView();
            if (child != null) {
                // The child is measured with an unspecified height so that it reports its full
                // content height, which then becomes the pager's exact height.
                child.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            } else {
                // Until the fragment has a view, a fixed exact height of 550 pixels is used. With
                // no adapter, the incoming height spec is kept.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(550, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }
}
