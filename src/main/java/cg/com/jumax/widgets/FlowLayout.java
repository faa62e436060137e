/*
 * A ViewGroup that places children from left to right and starts a new line when the next child,
 * with its horizontal margins, would pass the width inside the padding. onMeasure measures each
 * child and, unless a spec is EXACTLY, sizes itself from the widest line and the sum of line
 * heights. onLayout repeats the same wrapping with the measured sizes, grouping children into
 * lineViews and lineHeights, then places each line below the previous one. Children carry
 * MarginLayoutParams, as the generateLayoutParams overrides ensure.
 */
package cg.com.jumax.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签自适应
 */
public class FlowLayout extends ViewGroup {
    /**
     * Rebuilt on each onLayout: entry i holds the views of line i, and lineHeights holds that
     * line's height.
     */
    private List<List<View>> lineViews = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();

    /**
     * 构造方法
     */
    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     */
    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置LayoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets margin attributes on children in XML take effect. Margins count in both measuring
        // and layout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * 控件布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared so that lines from an earlier layout pass do not pile up.
        lineViews.clear();
        lineHeights.clear();
        // 当前ViewGroup的宽度
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        // 记录当前行的view
        List<View> lineList = new ArrayList<>();
        // 获得子View的个数
        int cCount = getChildCount();
        // 遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child
                .getLayoutParams();
            // 计算子View的实际宽高
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            // 需要换行
            if (childW + lineWidth + lp.leftMargin + lp.rightMargin >
                    width - getPaddingLeft() - getPaddingRight()) {
                // 记录lineHeight
                lineHeights.add(lineHeight);
                // 记录当前行的Views
                lineViews.add(lineList);
                // 重置行宽高
                lineWidth = 0;
                // Reached when the line width plus the child's width and margins exceeds the inner
                // width. Example: with an inner width of 300 and a line at 250, a 40-wide child
                // with 5 + 5 margins gives 300 and stays on the line, while a 41-wide child wraps.
                // A first child wider than the inner width first records an empty line of height
                // 0.
                lineHeight = childH + lp.topMargin + lp.bottomMargin;
                lineList = new ArrayList<>();
            }
            // 叠加行宽
            lineWidth += childW + lp.leftMargin + lp.rightMargin;
            // 得到当前行最大的高度
            lineHeight = Math.max(lineHeight, childH + lp.topMargin + lp.bottomMargin);
            // 将当前的Child添加到集合中
            lineList.add(child);
        }
        // 记录最后一行的lineHeight
        lineHeights.add(lineHeight);
        // 记录最后一行的Views
        lineViews.add(lineList);

        // 设置子View的位置
        int curL = getPaddingLeft();
        // Layout starts at the top-left padding. Each line moves curT down by its recorded height,
        // which includes margins.
        int curT = getPaddingTop();
        // 行数
        int lineNum = lineViews.size();

        for (int i = 0; i < lineNum; i++) {
            List<View> views = lineViews.get(i);
            lineHeight = lineHeights.get(i);
            for (int j = 0; j < views.size(); j++) {
                View child = views.get(j);
                // 判断是否显示
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // The child sits inside its margins, and curL moves on by its width plus both
                // margins.
                int left = curL + lp.leftMargin;
                int top = curT + lp.topMargin;
                int right = left + child.getMeasuredWidth();
                int bottom = top + child.getMeasuredHeight();
                child.layout(left, top, right, bottom);
                curL += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Each new line starts again at the left padding.
            curL = getPaddingLeft();
            curT += lineHeight;
        }
    }

    /**
     * 测量控件大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // wrap_content时使用计算出的宽高
        int width = 0;
        int height = 0;
        // 记录每一行子View的宽度和高度
        int lineWidth = 0;
        int lineHeight = 0;

        // 得到内部元素的个数
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // measureChild applies this layout's padding, but not the child's margins, to the
            // child's specs.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // 得到LayoutParams
            MarginLayoutParams lp = (MarginLayoutParams) child
                .getLayoutParams();

            int childW = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childH = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 一个个的换行
            if (lineWidth + childW > widthSize - getPaddingLeft() - getPaddingRight()) {
                // 记录行内的最大宽度
                width = Math.max(width, lineWidth);
                // 叠加行高
                height += lineHeight;
                // 新的一行
                lineWidth = childW;
                // The same wrapping rule as onLayout, but against the spec's width size rather
                // than the laid-out width.
                lineHeight = childH;
            } else {
                lineHeight = Math.max(lineHeight, childH);
                lineWidth += childW;
            }
            // 记录最后一行的元素
            if (i == cCount - 1) {
                // The last line is added at the last child. With no children, the width and height
                // stay 0 and the size is just the padding.
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // EXACTLY specs use their size. Other specs use content plus padding, not clamped to an
        // AT_MOST size.
        setMeasuredDimension(
            widthMode == MeasureSpec.EXACTLY ? widthSize : width + getPaddingLeft() + getPaddingRight(),
            heightMode == MeasureSpec.EXACTLY ? heightSize : height + getPaddingTop() + getPaddingBottom()
        );
    }
}
