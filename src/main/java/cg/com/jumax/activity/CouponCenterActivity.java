/*
 * Coupon centre screen whose top bar has a back icon, a title and a golden right-hand text that
 * opens the coupon direction screen. initData builds one tab for each entry in the titles array,
 * currently just one, with each tab showing a CouponCenterFragment.
 */
package cg.com.jumax.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.fragment.CouponCenterFragment;
import cg.com.jumax.utils.ActivityNavigator;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class CouponCenterActivity extends BaseActivity {

    @BindView(R.id.stl_tablayout)
    SmartTabLayout stlTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Called for the top bar's right-hand text set up in initView.
     */
    @Override
    protected void onRightClick(View view) {
        ActivityNavigator.getInstance().openCouponDirection(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_center;
    }

    @Override
    protected void initView() {
        setTopBarWithRightText(R.mipmap.ic_back, getString(R.string.btn_get_coupon), getString(R.string.coupon_rules));
        // Resource-id colour lookup; it only recolours the right-hand text set on the previous
        // line.
        setRightTextColor(getResources().getColor(R.color.text_golden));
    }

    @Override
    protected void initData() {
        initTabs();
    }

    private void initTabs() {
        // Adding a title adds a tab, but every tab gets the same fragment class with no arguments.
        String titles[] = new String[]{
                "全部",
        };
        FragmentPagerItems.Creator pagerItemsBuilder = FragmentPagerItems.with(this);
        for (int i = 0; i < titles.length; i++) {
            pagerItemsBuilder.add(titles[i], CouponCenterFragment.class);
        }
        FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItemsBuilder.create());
        viewPager.setAdapter(pagerAdapter);
        // The adapter is set before the pager is attached, because the tab layout reads its tabs
        // from the adapter.
        stlTabLayout.setViewPager(viewPager);
    }

}
