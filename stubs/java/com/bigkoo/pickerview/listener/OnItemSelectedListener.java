// Stand-in for Android-PickerView's listener.OnItemSelectedListener (not served): a wheel reports the
// item the user moved it to.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
