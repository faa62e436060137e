/*
 * Binds MyOrderActivity's tab strip and pager into its fields and routes three top-bar views to
 * its onClick method. The three clickable views are not stored on the target. This class keeps
 * them so unbind can remove their listeners. unbind nulls the fields and listeners, then clears
 * target, so a second call throws.
 */
package cg.com.jumax.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
    protected T target;
    /**
     * These three fields exist only so unbind can reach the views and detach their listeners.
     */
    private View rightOneView;
    private View rightTwoView;
    private View backView;

    public MyOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.tabLayout = (SmartTabLayout) Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SmartTabLayout.class);
        target.viewPager = (ViewPager) Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // findRequiredView fails at bind time if the layout lacks this id, so the layout must
        // contain all three top-bar ids.
        View view = Utils.findRequiredView(source, R.id.iv_topbar_right1, "method 'onClick'");
        this.rightOneView = view;
        // Clicks are debounced, then forwarded to onClick, which dispatches by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_topbar_right2, "method 'onClick'");
        this.rightTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Dispatches the back view to onClick, where it finishes the activity.
        view = Utils.findRequiredView(source, R.id.rl_title_left, "method 'onClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A cleared target means the bindings were already released.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.tabLayout = null;
        this.target.viewPager = null;
        // Each listener is detached before its reference is dropped.
        this.rightOneView.setOnClickListener(null);
        this.rightOneView = null;
        this.rightTwoView.setOnClickListener(null);
        this.rightTwoView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.target = null;
    }
}
