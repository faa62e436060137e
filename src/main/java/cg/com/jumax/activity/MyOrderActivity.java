/*
 * Shows the user's orders in five tabs. Each tab is an OrderListFragment that receives its tab
 * index and the fromMine flag as arguments. initView reads the starting tab and flag from the
 * intent, then setupTabs resets the shared badge counts, builds the pager adapter, and links the
 * tab strip to the pager. It then selects the starting tab and posts an ORDER_PAGE_CHANGED event
 * on each later page change. Top-bar clicks go back, open the first right-hand page, or open the
 * message center.
 */
package cg.com.jumax.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.SmartBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.fragment.OrderListFragment;
import cg.com.jumax.utils.ActivityNavigator;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Taken from the KEY_CONTENT_TYPE extra, with 0 as the default.
     */
    private int initialTab;
    /**
     * Static, so it is shared by every instance and by other classes. setupTabs resets keys 0 to 4
     * to 0 each time the screen is built.
     */
    public static Map<Integer, Integer> tabBadgeCounts = new HashMap<>();
    /**
     * Taken from the KEY_IS_POINT_STORE extra and passed unchanged to every tab's fragment.
     */
    private boolean fromMine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        initialTab = getIntent().getIntExtra(ActivityNavigator.KEY_CONTENT_TYPE, 0);
        fromMine = getIntent().getBooleanExtra(ActivityNavigator.KEY_IS_POINT_STORE, false);

        setupTabs();
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.rl_title_left, R.id.iv_topbar_right1, R.id.iv_topbar_right2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_left:
                finish();
                break;

            case R.id.iv_topbar_right1:
                ActivityNavigator.getInstance().openTopRightFirstPage(this);
                break;

            case R.id.iv_topbar_right2:
                ActivityNavigator.getInstance().openMessageCenter(this);
                break;
        }
    }

    private void setupTabs() {
        // The keys match the tab positions 0 to 4.
        tabBadgeCounts.put(0, 0);
        tabBadgeCounts.put(1, 0);
        tabBadgeCounts.put(2, 0);
        tabBadgeCounts.put(3, 0);
        tabBadgeCounts.put(4, 0);

        // 设置导航栏
        List<SmartBean> beans = new ArrayList<>();
        // Each tab's content type equals its position. For example, bundle2 carries type 2 and is
        // the third tab.
        Bundle bundle0 = new Bundle();
        bundle0.putInt(ActivityNavigator.KEY_CONTENT_TYPE, 0);
        bundle0.putBoolean(ActivityNavigator.KEY_IS_POINT_STORE, fromMine);
        beans.add(new SmartBean(getString(R.string.all), OrderListFragment.class, bundle0));

        Bundle bundle1 = new Bundle();
        bundle1.putInt(ActivityNavigator.KEY_CONTENT_TYPE, 1);
        bundle1.putBoolean(ActivityNavigator.KEY_IS_POINT_STORE, fromMine);
        beans.add(new SmartBean(getString(R.string.wait_pay), OrderListFragment.class, bundle1));

        Bundle bundle2 = new Bundle();
        bundle2.putInt(ActivityNavigator.KEY_CONTENT_TYPE, 2);
        bundle2.putBoolean(ActivityNavigator.KEY_IS_POINT_STORE, fromMine);
        beans.add(new SmartBean(getString(R.string.wait_receive), OrderListFragment.class, bundle2));

        Bundle bundle3 = new Bundle();
        bundle3.putInt(ActivityNavigator.KEY_CONTENT_TYPE, 3);
        bundle3.putBoolean(ActivityNavigator.KEY_IS_POINT_STORE, fromMine);
        beans.add(new SmartBean(getString(R.string.completed), OrderListFragment.class, bundle3));

        Bundle bundle4 = new Bundle();
        bundle4.putInt(ActivityNavigator.KEY_CONTENT_TYPE, 4);
        bundle4.putBoolean(ActivityNavigator.KEY_IS_POINT_STORE, fromMine);
        beans.add(new SmartBean(getString(R.string.canceled), OrderListFragment.class, bundle4));

        FragmentPagerItems.Creator adapter = FragmentPagerItems.with(this);

        // Always true here because five beans were added just above.
        if (beans.size() > 0) {
            for (SmartBean bean : beans) {
                // A bean with a bundle passes it to its fragment as arguments; a bean without one
                // gets none.
                if (bean.bundleExtra != null) {
                    adapter = adapter.add(bean.title, bean.fragmentClass, bean.bundleExtra);
                } else {
                    adapter = adapter.add(bean.title, bean.fragmentClass);
                }
            }

            FragmentPagerItemAdapter pageAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), adapter.create());
            viewPager.setAdapter(pageAdapter);
            tabLayout.setViewPager(viewPager);
        }

        // Must follow setAdapter. ViewPager clamps an out-of-range index, so an extra of 7 lands
        // on the last tab. No animation is shown.
        viewPager.setCurrentItem(initialTab, false);

        // 监听page切换
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("----","---"+position);
                // The payload is null, so subscribers learn only that the page changed, not which
                // page.
                org.greenrobot.eventbus.EventBus.getDefault().post(new Message2(Message2.ORDER_PAGE_CHANGED, null));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });



    }
}
