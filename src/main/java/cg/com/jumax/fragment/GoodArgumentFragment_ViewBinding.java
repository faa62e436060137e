/*
 * Binds GoodArgumentFragment's RecyclerView by id and nulls it on unbind. The lookup throws if the
 * view is absent or of another type, and a second unbind also throws.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class GoodArgumentFragment_ViewBinding<T extends GoodArgumentFragment> implements Unbinder {
    protected T target;

    public GoodArgumentFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
