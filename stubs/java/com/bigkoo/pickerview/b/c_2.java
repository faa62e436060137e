// Stand-in for Android-PickerView's listener.OnItemSelectedListener under its obfuscated name (not
// served): a(int) = onItemSelected; extends the real-named interface, so a wheel takes either.
package com.bigkoo.pickerview.b;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public interface c_2 extends OnItemSelectedListener {
    void a(int index);

    @Override
    default void onItemSelected(int index) {
        a(index);
    }
}
