// Stand-in for Android-PickerView's adapter.WheelAdapter (not served): the items a wheel shows.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
