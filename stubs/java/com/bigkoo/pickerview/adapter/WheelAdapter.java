// Stand-in for Android-PickerView's adapter.WheelAdapter (not served): the items a wheel shows.
// a(int) is the obfuscated alias of getItem.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);

    /** getItem */
    default T a(int index) {
        return getItem(index);
    }
}
