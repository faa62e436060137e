/*
 * Builds a two-tab coupon screen. The first tab is a UseTicketFragment that receives the order
 * data bean from the launching intent under "databean". The second tab is an UnTicketFragment with
 * no arguments.
 */
package cg.com.jumax.activity;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.fragment.UnTicketFragment;
import cg.com.jumax.fragment.UseTicketFragment;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.ActivityNavigator;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class DiscountsActivity extends BaseActivity {

    @BindView(R.id.stl_tablayout)
    SmartTabLayout stlTabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;


    private void initTabs() {
        // The tab_ticket array needs at least two entries, or indexing [1] throws.
        String[] tabTitle = getResources().getStringArray(R.array.tab_ticket);
        // The value is whatever ActivityNavigator put under KEY_DATA_BEAN; it is null when the
        // extra is absent and is passed on unchanged.
        preOrderResponse.DataBean dataBean = (preOrderResponse.DataBean) getIntent().getSerializableExtra(ActivityNavigator.KEY_DATA_BEAN);
        FragmentPagerItems.Creator tabBuilder = FragmentPagerItems.with(this);
        tabBuilder.add(tabTitle[0], UseTicketFragment.class, new com.ogaclejapan.smarttablayout.utils.v4.Bundler().putSerializable("databean", dataBean).get());
        tabBuilder.add(tabTitle[1], UnTicketFragment.class);
        FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), tabBuilder.create());
        viewPager.setAdapter(pagerAdapter);
        // The pager already has its adapter at this point, which the tab strip needs in order to
        // build its tabs.
        stlTabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discounts;
    }

    @Override
    protected void initView() {
        setTopBarWithRightText(R.mipmap.ic_back, getString(R.string.ticket_title), getString(R.string.ticket_title_right));
        initTabs();
    }

    @Override
    protected void initData() {

    }
}
