// Stand-in for BaseRecyclerViewAdapterHelper's entity.MultiItemEntity (not served):
// a row that tells the multi-type adapter its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
