// Stand-in for Android-PickerView's OptionsPickerView under its obfuscated name (not served): a subclass
// of com.bigkoo.pickerview.OptionsPickerView (which shows the options in a plain list dialog), with the
// obfuscated Builder a_3 and listener b_2 (a(int,int,int,View) = onOptionsSelect).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

public class a_2<T> extends OptionsPickerView<T> {

    /** OnOptionsSelectListener */
    public interface b_2 extends OnOptionsSelectListener {
        void a(int options1, int options2, int options3, View v);

        @Override
        default void onOptionsSelect(int options1, int options2, int options3, View v) {
            a(options1, options2, options3, v);
        }
    }

    /** Builder */
    public static class a_3 extends BaseBuilder<a_3, a_2> {
        public a_3(Context context, b_2 listener) {
            super(context, listener);
        }

        @Override
        protected a_2 newPicker() {
            return new a_2();
        }
    }

    protected a_2() {
    }
}
