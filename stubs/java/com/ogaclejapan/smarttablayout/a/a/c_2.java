// Thin facade: obfuscated name of SmartTabLayout's utils.v4.FragmentPagerItemAdapter; a subclass
// (constructor only), so it stays a real PagerAdapter.
package com.ogaclejapan.smarttablayout.a.a;

import android.support.v4.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class c_2 extends FragmentPagerItemAdapter {
    public c_2(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }
}
