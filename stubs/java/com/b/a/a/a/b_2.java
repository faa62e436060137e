// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter under its obfuscated name (not served).
// All behaviour lives in com.chad.library.adapter.base.BaseQuickAdapter; this adds the obfuscated
// convert a(K,T), onBindViewHolder a(K,int), the obfuscated listeners a_2/b_3/d_2/e_2 and their setters,
// and always makes c_2 holders. Item and child clicks reach both the real and the obfuscated listener.
package com.b.a.a.a;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class b_2<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /** OnItemChildClickListener */
    public interface a_2 {
        void a(b_2 adapter, View view, int position);
    }

    /** OnItemClickListener */
    public interface b_3 {
        void b(b_2 adapter, View view, int position);
    }

    /** RequestLoadMoreListener */
    public interface d_2 {
        void k();
    }

    /** SpanSizeLookup: a(GridLayoutManager, int) = getSpanSize. */
    public interface e_2 {
        int a(GridLayoutManager gridLayoutManager, int position);
    }

    private a_2 childClickListener;
    private b_3 itemClickListener;

    public b_2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public b_2(List<T> data) {
        super(data);
    }

    /** convert */
    protected abstract void a(K helper, T item);

    @Override
    protected void convert(K helper, T item) {
        a(helper, item);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        a(holder, position);
    }

    /** onBindViewHolder */
    public void a(K holder, int position) {
        bindRow(holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(View view) {
        return (K) new c_2(view);
    }

    public void a(a_2 listener) {
        childClickListener = listener;
    }

    public void a(b_3 listener) {
        itemClickListener = listener;
    }

    public void a(final d_2 listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                listener.k();
            }
        }, recyclerView);
    }

    public void a(final e_2 lookup) {
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return lookup.a(gridLayoutManager, position);
            }
        });
    }

    @Override
    protected boolean hasItemClickListener() {
        return itemClickListener != null || super.hasItemClickListener();
    }

    @Override
    protected void onItemClicked(View view, int position) {
        super.onItemClicked(view, position);
        if (itemClickListener != null) {
            itemClickListener.b(this, view, position);
        }
    }

    @Override
    protected void onItemChildClicked(View view, int position) {
        super.onItemChildClicked(view, position);
        if (childClickListener != null) {
            childClickListener.a(this, view, position);
        }
    }
}
