// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter under its obfuscated name
// (not served): constructor only; the behaviour is in com.chad.library.adapter.base.BaseMultiItemQuickAdapter.
package com.b.a.a.a;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class a_2<T extends com.b.a.a.a.b.a_2, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    public a_2(List<T> data) {
        super(data);
    }
}
