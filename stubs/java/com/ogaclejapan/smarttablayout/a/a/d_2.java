// Thin facade: obfuscated name of SmartTabLayout's utils.v4.FragmentPagerItems; a(Context) = with,
// returning d_2.a_2, a subclass of FragmentPagerItems.Creator whose a(...) hand on to add and create.
package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class d_2 extends FragmentPagerItems {
    public d_2(Context context) {
        super(context);
    }

    /** with */
    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** FragmentPagerItems.Creator */
    public static class a_2 extends FragmentPagerItems.Creator {
        public a_2(Context context) {
            super(context);
        }

        public a_2 a(CharSequence title, Class<? extends Fragment> fragment, Bundle args) {
            add(title, fragment, args);
            return this;
        }

        public a_2 a(CharSequence title, Class<? extends Fragment> fragment) {
            add(title, fragment);
            return this;
        }

        /** create */
        public FragmentPagerItems a() {
            return create();
        }
    }
}
