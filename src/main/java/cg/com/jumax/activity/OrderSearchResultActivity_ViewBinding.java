/*
 * Finds the result list and empty image by ID under a root view and stores them in the activity's
 * fields. Back-icon and search-text clicks are sent to the activity's onClick through debouncing
 * listeners. unbind nulls the fields and detaches both listeners through the private copies, and
 * clearing the target makes a second call throw.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class OrderSearchResultActivity_ViewBinding<T extends OrderSearchResultActivity> implements Unbinder {
    protected T target;

    private View viewTopbarLeft;
    private View viewSearch;

    public OrderSearchResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyView'", ImageView.class);
        // These two views have no matching field, so they are only looked up to attach the click
        // handler and kept privately for unbind.
        view = Utils.findRequiredView(source, R.id.iv_topbar_left, "method 'onClick'");
        viewTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.emptyView = null;

        // Detaching these listeners means the activity's onClick will no longer be called through
        // these views.
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;

        this.target = null;
    }
}
