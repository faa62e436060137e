/*
 * Pairs a title with a Fragment subclass and its argument Bundle, kept in public fields that
 * callers may read or set directly.
 */
package cg.com.jumax.bean;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SmartBean {

    public Class<? extends Fragment> fragmentClass ;
    public Bundle bundleExtra ;
    public String title ;

    public SmartBean() {

    }

    public SmartBean(String title, Class<? extends Fragment> fragmentClass, Bundle bundleExtra) {
        this.fragmentClass = fragmentClass;
        this.bundleExtra = bundleExtra;
        this.title = title;
    }
}
