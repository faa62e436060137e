// Thin facade: obfuscated name of SmartTabLayout's utils.v4.Bundler; a subclass handing on to
// putString, putInt, putSerializable and get.
package com.ogaclejapan.smarttablayout.a.a;

import android.os.Bundle;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import java.io.Serializable;

public class a_2 extends Bundler {
    public a_2 a(String key, String value) {
        putString(key, value);
        return this;
    }

    public a_2 a(String key, int value) {
        putInt(key, value);
        return this;
    }

    public a_2 a(String key, Serializable value) {
        putSerializable(key, value);
        return this;
    }

    /** get */
    public Bundle a() {
        return get();
    }
}
