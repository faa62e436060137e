/*
 * Builds a two-tab evaluation list, where both tabs are EvaluateListFragment and differ only by
 * KEY_CONTENT_TYPE, 0 for waiting and 1 for completed. Each initView resets the shared static
 * pageStates entries for both pages to 0. Every page selection posts a Message2 with code 120 and
 * no payload on the default EventBus. The bound back view finishes the activity.
 */
package cg.com.jumax.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.SmartBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.fragment.EvaluateListFragment;
import cg.com.jumax.utils.ActivityNavigator;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EvaluateListActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tablayout)
    SmartTabLayout tabLayout;

    /**
     * Static, so it outlives this activity and is shared by anything that reads it; keys are page
     * indexes 0 and 1, and this class only writes 0 to them.
     */
    public static Map<Integer, Integer> pageStates = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initView() {

        pageStates.put(0, 0);
        pageStates.put(1, 0);
        List<SmartBean> tabs = new ArrayList<>();
        Bundle bundle0 = new Bundle();
        bundle0.putInt(ActivityNavigator.KEY_CONTENT_TYPE, 0);
        tabs.add(new SmartBean(getString(R.string.evaluate_wait), EvaluateListFragment.class, bundle0));
        Bundle bundle1 = new Bundle();
        bundle1.putInt(ActivityNavigator.KEY_CONTENT_TYPE, 1);
        tabs.add(new SmartBean(getString(R.string.evaluate_completed), EvaluateListFragment.class, bundle1));

        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.Creator tabBuilder = com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this);
        // tabs always holds two entries here, so this branch always runs.
        if (tabs.size() > 0) {
            for (SmartBean tab : tabs) {
                // Tabs with a bundle use the add overload that passes it as fragment arguments;
                // both tabs built above have one.
                tabBuilder = tab.bundleExtra != null ? tabBuilder.add(tab.title, tab.fragmentClass, tab.bundleExtra) : tabBuilder.add(tab.title, tab.fragmentClass);
            }
            FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), tabBuilder.create());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
        }
        // The listener is attached after this call, so selecting page 0 here posts no event.
        viewPager.setCurrentItem(0, false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index is not sent; only code 120 with a null payload goes out.
                EventBus.getDefault().post(new Message2(120,null));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.rl_title_left})
    public void onClick(View view) {
        // Only rl_title_left is bound to this method, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_title_left:
                finish();
                break;
        }
    }
}
