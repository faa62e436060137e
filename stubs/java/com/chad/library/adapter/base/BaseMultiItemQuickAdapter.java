// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (not served): rows of several
// types, each type with its own layout (addItemType, obfuscated c(int,int)); the type comes from the
// item's getItemType(). A subtype of the obfuscated b_2, so both real- and obf-named subclasses fit.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends com.b.a.a.a.b.a_2, K extends BaseViewHolder>
        extends com.b.a.a.a.b_2<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected void c(int type, int layoutResId) {
        addItemType(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item == null ? 0 : item.getItemType();
    }

    /** Unregistered types get an empty row. */
    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType, 0);
    }

    /** Real-named subclasses override convert; obf-named ones override a(K,T). */
    @Override
    protected void a(K helper, T item) {
    }
}
