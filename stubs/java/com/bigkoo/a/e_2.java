// Stand-in for AlertView's OnItemClickListener (com.bigkoo.alertview, not served; obfuscated name):
// a(Object, int position) = onItemClick. The app's DialogHelper shows the sheet itself.
package com.bigkoo.a;

public interface e_2 {
    void a(Object o, int position);
}
