// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder under its obfuscated name (not served):
// every member lives in com.chad.library.adapter.base.BaseViewHolder.
package com.b.a.a.a;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class c_2 extends BaseViewHolder {
    public c_2(View view) {
        super(view);
    }
}
