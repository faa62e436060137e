/*
 * Builds a ViewPager with a row of dot views laid over its bottom centre, both fed from one shared
 * list of image URLs. setData refills the list, rebuilds the pages and dots, and restarts the
 * timer. Every page change, whether from a swipe or the timer, recolours the dots through the page
 * listener. Auto-play is a Runnable on the main-thread Handler that reposts itself. Because
 * restartAutoPlay removes any pending post before adding one, and detaching removes it too, at
 * most one post is pending at a time.
 */
package cg.com.jumax.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播: a ViewPager of images loaded with Glide, with one dot per image. While attached and
 * holding more than one image, it moves to the next page every few seconds, wrapping at the end.
 */
public class BannerView extends FrameLayout {
    /**
     * Delay in milliseconds between automatic page moves.
     */
    private static final long INTERVAL = 3000;
    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private final List<String> imageUrls = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow, so calling setData on a
     * detached view does not start the timer.
     */
    private boolean attached;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = imageUrls.size();
            // Once the list has one image or none, the runnable stops reposting itself and
            // auto-play ends.
            if (count > 1) {
                // With 3 images and page 2 showing, (2 + 1) % 3 = 0, so the pager scrolls smoothly
                // back to the first page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotsLayout = new LinearLayout(context);
        dotsLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(dotsLayout, dotsParams);
        // The adapter reads imageUrls directly, so the list must only change together with
        // notifyDataSetChanged.
        viewPager.setAdapter(new BannerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    /**
     * 设置轮播图片地址. A null list shows nothing; the carousel restarts at the first image.
     */
    public void setData(List<String> urls) {
        imageUrls.clear();
        if (urls != null) {
            imageUrls.addAll(urls);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        dotsLayout.removeAllViews();
        // A single image gets no dots, and restartAutoPlay does not start the timer for it.
        if (imageUrls.size() > 1) {
            for (int i = 0; i < imageUrls.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                dotsLayout.addView(dot, lp);
            }
        }
        // The dots are reset by hand because ViewPager does not call onPageSelected for a page
        // that is already current, such as page 0 here.
        updateDots(0);
        restartAutoPlay();
    }

    private void updateDots(int selected) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            // Each dot gets its own drawable object, so recolouring one dot cannot change another.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white; the others are white at alpha 0x80, about half.
            circle.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            dotsLayout.getChildAt(i).setBackgroundDrawable(circle);
        }
    }

    private void restartAutoPlay() {
        // Removing the callback first means repeated calls never leave two timers running.
        handler.removeCallbacks(nextPage);
        if (attached && imageUrls.size() > 1) {
            handler.postDelayed(nextPage, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 6 dp at density 2.75 is 16.5 + 0.5, which
        // becomes 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page objects are the ImageViews themselves, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The application context keeps a load that finishes after the screen closes harmless.
            Glide.with(container.getContext().getApplicationContext())
                    .load(imageUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged throw away every current page and build it
         * again from the new list.
         */
        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after setData.
            return POSITION_NONE;
        }
    }
}
