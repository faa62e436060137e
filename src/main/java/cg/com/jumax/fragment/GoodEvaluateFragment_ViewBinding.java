/*
 * Binds GoodEvaluateFragment's list and five tab labels from the inflated layout, and routes each
 * tab's clicks to the fragment's setOnclick. The tab views are also kept in private fields so
 * unbind can remove the listeners attached here. unbind then nulls every target field and the
 * target itself, and a second unbind throws.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class GoodEvaluateFragment_ViewBinding<T extends GoodEvaluateFragment> implements Unbinder {
    protected T target;

    /**
     * Views that were given a click listener here, held only so unbind can detach it.
     */
    private View allTabView;

    private View goodTabView;

    private View middleTabView;

    private View badTabView;

    private View photoTabView;

    public GoodEvaluateFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
        // The view is fetched untyped first because it serves both a field and the click method.
        // The description names both for the error message, and castView then checks that the view
        // is a TextView.
        View allTab = Utils.findRequiredView(source, R.id.tv_all_evaluate, "field 'tvEvaluateAll' and method 'setOnclick'");
        target.tvEvaluateAll = Utils.castView(allTab, R.id.tv_all_evaluate, "field 'tvEvaluateAll'", TextView.class);
        allTabView = allTab;
        // DebouncingOnClickListener ignores further taps on any such listener until a re-enable
        // posted to the view has run, so a rapid double tap calls setOnclick only once.
        allTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setOnclick(view);
            }
        });
        // Each remaining tab repeats the same lookup, cast, saved view and listener. All of them
        // forward to the one setOnclick, which tells tabs apart by view id.
        View goodTab = Utils.findRequiredView(source, R.id.tv_good_evaluate, "field 'tvEvaluateGood' and method 'setOnclick'");
        target.tvEvaluateGood = Utils.castView(goodTab, R.id.tv_good_evaluate, "field 'tvEvaluateGood'",
                TextView.class);
        goodTabView = goodTab;
        goodTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setOnclick(view);
            }
        });
        View middleTab = Utils.findRequiredView(source,
                R.id.tv_middle_evaluate, "field 'tvEvaluateMiddle' and method 'setOnclick'");
        target.tvEvaluateMiddle = Utils.castView(middleTab, R.id.tv_middle_evaluate, "field 'tvEvaluateMiddle'", TextView.class);
        middleTabView = middleTab;
        middleTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setOnclick(view);
            }
        });
        View badTab = Utils.findRequiredView(source, R.id.tv_bad_evaluate, "field 'tvEvaluateBad' and method 'setOnclick'");
        target.tvEvaluateBad = Utils.castView(badTab, R.id.tv_bad_evaluate, "field 'tvEvaluateBad'", TextView.class);
        badTabView = badTab;
        badTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setOnclick(view);
            }
        });
        View photoTab = Utils.findRequiredView(source, R.id.tv_show_photo, "field 'tvShowPhoto' and method 'setOnclick'");
        target.tvShowPhoto = Utils.castView(photoTab, R.id.tv_show_photo, "field 'tvShowPhoto'", TextView.class);
        photoTabView = photoTab;
        photoTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setOnclick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.tvEvaluateAll = null;
        target.tvEvaluateGood = null;
        target.tvEvaluateMiddle = null;
        target.tvEvaluateBad = null;
        target.tvShowPhoto = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // reference the target.
        allTabView.setOnClickListener(null);
        allTabView = null;
        goodTabView.setOnClickListener(null);
        goodTabView = null;
        middleTabView.setOnClickListener(null);
        middleTabView = null;
        badTabView.setOnClickListener(null);
        badTabView = null;
        photoTabView.setOnClickListener(null);
        photoTabView = null;

        this.target = null;
    }
}
