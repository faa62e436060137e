// Stand-in for AlertView's OnItemClickListener (com.bigkoo.alertview, not served): onItemClick(Object,
// int position). The app's DialogHelper shows the sheet itself.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
