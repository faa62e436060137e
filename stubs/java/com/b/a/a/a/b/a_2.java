// Stand-in for BaseRecyclerViewAdapterHelper's entity.MultiItemEntity under its obfuscated name (not served):
// a row that tells the multi-type adapter its view type.
package com.b.a.a.a.b;

public interface a_2 {
    int getItemType();
}
