/*
 * A TabLayout with custom-view tabs that switches fragments in a container as tabs change, taking
 * the FragmentManager from the given activity in setupWithFragments. Selecting a tab adds the
 * fragment at that position the first time, or shows it again after that, and leaving a tab hides
 * its fragment, so each fragment keeps its state. Selections made before setup, or at positions
 * past the array, change no fragments.
 */
package cg.com.jumax.widgets;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;

public class MainActivityTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    private FragmentManager fragmentManager;
    /**
     * Indexed by tab position: element i belongs to tab i.
     */
    Fragment[] fragments;
    int containerId;

    public MainActivityTabLayout(Context context) {
        super(context);
    }

    public MainActivityTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainActivityTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnTabSelectedListener(BaseOnTabSelectedListener onTabSelectedListener) {
        super.setOnTabSelectedListener(onTabSelectedListener);
    }

    @Override
    public void addTab(Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
    }

    public void setupWithFragments(FragmentActivity fm, Fragment[] fragments, int containerId) {
        // The activity's support FragmentManager runs every transaction here.
        fragmentManager = fm.getSupportFragmentManager();
        this.fragments = fragments;
        this.containerId = containerId;
        setOnTabSelectedListener((OnTabSelectedListener) this);
    }

    public void addTabWithView(View customView) {
        Tab tab = newTab();
        // Adds a tab without selecting it.
        addTab(tab.setCustomView(customView), false);
    }

    public void addTabWithView(View customView, boolean setSelected) {
        Tab tab = newTab();
        addTab(tab.setCustomView(customView), setSelected);
    }

    @Override
    public void onTabSelected(Tab tab) {
        if(fragments == null) {
            return;
        }
        int i = tab.getPosition();
        // Positions at or past the array length are ignored, so there may be more tabs than
        // fragments.
        if(i < fragments.length) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = fragments[i];
            if(fragment.isAdded()) {// 如果已经添加，则直接显示隐藏的fragment
                ft.show(fragment);
            } else {// 如果没有添加过，则直接添加
                ft.add(containerId, fragment);
            }
            // Each selection commits its own transaction, separate from the one that hides the tab
            // being left.
            ft.commit();
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {
        if(fragments == null) {
            return;
        }
        int i = tab.getPosition();
        if(i < fragments.length) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Hiding rather than removing keeps the fragment and its view for the next show.
            ft.hide(fragments[i]);
            ft.commit();
        }
    }

    @Override
    public void onTabReselected(Tab tab) {

    }

    /**
     * 设置当前选中的TAB
     */
    public void setCurrentTab(int which) {
        // Indexes outside 0 to tabCount - 1 are ignored. Selecting a tab fires the unselect and
        // select callbacks that switch fragments.
        if(which > -1 && which < getTabCount()) {
            Tab tab = getTabAt(which);
            if(tab != null) {
                tab.select();
            }
        }
    }
}
