/*
 * A vertical container that shows text cut to a set number of lines, with a row that can be tapped
 * to expand it, and animates its own height between the collapsed and full sizes. setText marks a
 * measure as pending. The next onMeasure first measures the text without a line limit; only if it
 * needs more than maxLines does it record the full text height, clamp the lines, show the collapse
 * row and record the collapsed height. onClick flips the state and runs ExpandAnimation, which
 * changes this view's layout height and the text's max height together, and the listener hears the
 * new state when the animation ends. The child views are looked up in onFinishInflate, so setText
 * needs an inflated layout.
 */
package cg.com.jumax.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cg.com.jumax.R;

/**
 * 自定义可折叠TextView
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = ExpandableTextView.class.getSimpleName();

    protected TextView contentText;
    protected ImageButton arrowButton;
    protected LinearLayout collapseLayout;
    protected TextView tipText;
    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    /**
     * Height of everything in the container except contentText, taken after layout while
     * collapsed. It is subtracted from the animated height to get the text's max height.
     */
    private int textOffset;
    private int maxLines;
    /**
     * Full height of the text without a line limit, including compound padding, from the pending
     * measure.
     */
    private int fullHeightGap;
    /**
     * This view's measured height while collapsed, used as the end height when collapsing.
     */
    private int collapsedHeight;
    private int animDuration;
    /**
     * While true, onInterceptTouchEvent takes every touch away from the children.
     */
    private boolean animating;
    private boolean collapsed = true;
    private float fadeAlpha;
    private int position;
    /**
     * When set, onClick stores the new collapsed flag under position.
     */
    private SparseBooleanArray expandStates;
    private boolean pendingMeasure;
    private OnExpandStateChangeListener expandStateListener;

    /**
     * ExpandableTextView构造方法
     */
    public ExpandableTextView(Context context) {
        this(context, null);
    }

    /**
     * ExpandableTextView构造方法
     */
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * ExpandableTextView构造方法
     */
    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * 获取TextView的高度
     */
    private static int getTextHeight(TextView textView) {
        Layout layout = textView.getLayout();
        // Bottom of the last line from the Layout, plus top and bottom compound padding. It needs
        // a laid-out text, so it is called only after super.onMeasure.
        return layout.getLineTop(textView.getLineCount())
                + textView.getCompoundPaddingTop()
                + textView.getCompoundPaddingBottom();
    }

    /**
     * 获取Drawable
     */
    @TargetApi(21)
    private static Drawable getDrawableCompat(Context context, int resId) {
        Resources resource = context.getResources();
        // Uses the theme-aware getDrawable on API 21 and later, and the older overload before
        // that.
        return isLollipopOrLater() ? resource.getDrawable(resId, context.getTheme()) :
                resource.getDrawable(resId);
    }

    /**
     * 查找TextView
     */
    private void findViews() {
        contentText = (TextView) findViewById(R.id.tv_text);
        contentText.setOnClickListener(this);
        arrowButton = (ImageButton) findViewById(R.id.ib_arrow);
        // 设置展开图片
        arrowButton.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
        tipText = (TextView) findViewById(R.id.tv_tip);
        // 设置展开/伸缩文字
        tipText.setText(collapsed ? getContext().getString(R.string.show_all) :
                getContext().getString(R.string.pack_up));
        collapseLayout = (LinearLayout) findViewById(R.id.ll_collapse);
        collapseLayout.setOnClickListener(this);
    }

    /**
     * 读取自定义属性
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ExpandableTextView);
        // Attributes are read by index in the styleable: max lines (default 3), duration (default
        // 300 ms), starting alpha (default 0.7), then the two drawables.
        maxLines = typedArray.getInt(0, 3);
        animDuration = typedArray.getInt(1, 300);
        fadeAlpha = typedArray.getFloat(2, 0.7f);
        // get drawables
        expandDrawable = typedArray.getDrawable(3);
        collapseDrawable = typedArray.getDrawable(4);
        // Built-in drawables are used when the attributes are absent.
        if (expandDrawable == null) {
            expandDrawable = getDrawableCompat(getContext(), R.drawable.btn_xiala_pre);
        }
        if (collapseDrawable == null) {
            collapseDrawable = getDrawableCompat(getContext(), R.drawable.btn_shangyi_pre);
        }
        typedArray.recycle();
        // enforce vertical layout
        setOrientation(LinearLayout.VERTICAL);
        // The view starts hidden and becomes visible only when setText receives non-empty text.
        setVisibility(GONE);
    }

    /**
     * 设置View的Alpha值
     */
    @TargetApi(11)
    private static void setViewAlpha(final View view, float alpha) {
        if (isHoneycombOrLater()) {
            view.setAlpha(alpha);
        } else {
            // Before API 11, a zero-length animation with fill-after holds the alpha, since
            // setAlpha is unavailable.
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    /**
     * 版本大于等于11
     */
    private static boolean isHoneycombOrLater() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * 版本大于等于21
     */
    private static boolean isLollipopOrLater() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 获取数据
     */
    public CharSequence getText() {
        return contentText == null ? "" : contentText.getText();
    }

    /**
     * 点击折叠或伸展
     */
    @Override
    public void onClick(View v) {
        // Text that fits within maxLines leaves the collapse row GONE, so taps do nothing.
        if (collapseLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        arrowButton.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
        tipText.setText(collapsed ? getContext().getString(R.string.show_all) :
                getContext().getString(R.string.pack_up));
        if (expandStates != null) {
            expandStates.put(position, collapsed);
        }
        animating = true;
        Animation animation;
        if (collapsed) {
            int height = getHeight();
            // Collapsing animates from the current height to the recorded collapsedHeight.
            animation = new ExpandAnimation(this, height, collapsedHeight);
        } else {
            // Expanding adds the hidden text height. Example: with a view height of 200, clamped
            // text of 120 and full text of 300, the animation runs from 200 to 380.
            animation = new ExpandAnimation(this, getHeight(),
                    getHeight() + fullHeightGap - contentText.getHeight());
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text dims to fadeAlpha at the start, and ExpandAnimation fades it back
                // toward 1.
                setViewAlpha(contentText, fadeAlpha);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing drops the fill-after. The height already written into the layout params
                // stays.
                clearAnimation();
                animating = false;
                if (expandStateListener != null) {
                    expandStateListener.onExpandStateChanged(contentText, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Any running animation is cancelled before the new one starts.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    protected void onFinishInflate() {
        findViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The two-pass work runs once per setText. Other passes, and passes while GONE, measure
        // normally.
        if (!pendingMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        pendingMeasure = false;
        collapseLayout.setVisibility(View.GONE);
        // The line limit is removed so that the line count reflects the whole text.
        contentText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the text fits, the method returns with the collapse row GONE and no line limit.
        if (contentText.getLineCount() <= maxLines) {
            return;
        }
        fullHeightGap = getTextHeight(contentText);
        if (collapsed) {
            // Only the collapsed state clamps the lines. Expanded text stays at full length.
            contentText.setMaxLines(maxLines);
        }
        collapseLayout.setVisibility(View.VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed) {
            // textOffset needs laid-out heights, which exist only after this layout pass, so the
            // calculation is posted.
            contentText.post(new Runnable() {
                @Override
                public void run() {
                    textOffset = getHeight() - contentText.getHeight();
                }
            });
            // This second pass includes the visible collapse row and the clamped text, so it gives
            // the collapsed height.
            collapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * 添加折叠/展开监听器
     */
    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        expandStateListener = listener;
    }

    /**
     * 设置布局方向
     */
    @Override
    public void setOrientation(int orientation) {
        // Only vertical is allowed. readAttributes sets VERTICAL itself.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * 设置数据
     */
    public void setText(CharSequence text) {
        // The flag is set before the text changes, so the layout that follows runs the two-pass
        // measure.
        pendingMeasure = true;
        contentText.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View target;

        public ExpandAnimation(View target, int startHeight, int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation: from 200 to 380, halfway gives 290.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // The text's max height follows the container height minus the fixed space around the
            // text.
            contentText.setMaxHeight(newHeight - textOffset);
            // No fade is applied when fadeAlpha is exactly 1.
            if (Float.compare(fadeAlpha, 1.0f) != 0) {
                setViewAlpha(contentText, fadeAlpha + (1.0f - fadeAlpha) * interpolatedTime);
            }
            // Writes this view's layout height directly. The height stays after the animation
            // ends.
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * Called when the animation ends, with isExpanded equal to the new expanded state.
     */
    public static interface OnExpandStateChangeListener {
        /**
         * 折叠/伸展设置
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
