// Stand-in for Android-PickerView's adapter.ArrayWheelAdapter under its obfuscated name (not served):
// constructor only; the behaviour is in com.bigkoo.pickerview.adapter.ArrayWheelAdapter.
package com.bigkoo.pickerview.a;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.List;

public class a_2<T> extends ArrayWheelAdapter<T> {
    public a_2(List<T> items, int length) {
        super(items, length);
    }
}
