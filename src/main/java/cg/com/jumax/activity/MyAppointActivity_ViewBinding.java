/*
 * Binds MyAppointActivity's refresh layout and recycler view by id into its fields, and unbind
 * sets them back to null. No click listeners are attached. Because target is cleared at the end of
 * unbind, a second call throws.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class MyAppointActivity_ViewBinding<T extends MyAppointActivity> implements Unbinder {
    protected T target;

    public MyAppointActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.refreshLayout = (SwipeRefreshLayout) Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Guards against unbinding twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.refreshLayout = null;
        this.target.recyclerView = null;
        this.target = null;
    }
}
