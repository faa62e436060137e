/*
 * A TabLayout that switches fragments in a container as tabs change, once setupWithFragments has
 * made it its own selection listener. Selecting a tab shows the fragment at that tab's position,
 * and leaving a tab hides that tab's fragment. A fragment is added to the container the first time
 * it is selected and is only shown or hidden after that, so it keeps its state between switches.
 * Selections made before setup, or at positions past the list, change no fragments.
 */
package cg.com.jumax.widgets;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;

import java.util.List;

/**
 * 切换TAB时在容器中显示/隐藏对应Fragment的TabLayout
 */
public class CustomTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    private FragmentManager fragmentManager;
    /**
     * Indexed by tab position: element i belongs to tab i.
     */
    List<Fragment> fragments;
    int containerId;
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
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

    public void setupWithFragments(FragmentManager fm,
         List<Fragment> fragments, int containerId) {
        fragmentManager = fm;
        this.fragments = fragments;
        this.containerId = containerId;
        // Fragment switching starts only from this call on. Tabs selected earlier got no fragment.
        setOnTabSelectedListener(this);
    }

    public void addTabWithText(CharSequence text) {
        // Adds a tab without selecting it.
        addTabWithText(text, false);
    }

    public void addTabWithText(CharSequence text, boolean setSelected) {
        Tab tab = newTab();
        addTab(tab.setText(text), setSelected);
    }

    @Override
    public void onTabSelected(Tab tab) {
        if(fragments == null) {
            return;
        }
        int i = tab.getPosition();
        // Positions at or past the list size are ignored, so there may be more tabs than
        // fragments.
        if(i < fragments.size()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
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
        if(i < fragments.size()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Hiding rather than removing keeps the fragment and its view in the FragmentManager
            // for the next show.
            ft.hide(fragments.get(i));
            ft.commit();
        }
    }

    @Override
    public void onTabReselected(Tab tab) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置当前选中的TAB
     */
    public void setCurrentTab(int which) {
        // Indexes outside 0 to tabCount - 1 are ignored. Selecting a tab fires onTabUnselected for
        // the old tab and onTabSelected for the new one, which drives the fragment switch.
        if(which > -1 && which < getTabCount()) {
            Tab tab = getTabAt(which);
            if(tab != null) {
                tab.select();
            }
        }
    }
}
