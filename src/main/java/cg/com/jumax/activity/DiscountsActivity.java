package cg.com.jumax.activity;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.fragment.UnTicketFragment;
import cg.com.jumax.fragment.UseTicketFragment;
import cg.com.jumax.response.preOrderResponse;
import cg.com.jumax.utils.ActivityNavigator;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.a.a.c_2;
import com.ogaclejapan.smarttablayout.a.a.d_2;

public class DiscountsActivity extends BaseActivity {

    @BindView(R.id.stl_tablayout)
    SmartTabLayout stlTabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * Builds two tabs from R.array.tab_ticket, which needs at least two entries or the indexing
     * below throws.
     */
    private void initTabs() {
        String[] tabTitle = getResources().getStringArray(R.array.tab_ticket);
        // Null when the caller sent no KEY_DATA_BEAN extra; it is passed on as is.
        preOrderResponse.DataBean dataBean = (preOrderResponse.DataBean) getIntent().getSerializableExtra(ActivityNavigator.KEY_DATA_BEAN);
        d_2.a_2 tabBuilder = d_2.a(this);
        // Only the first tab receives the bean, under the "databean" key. The second tab gets no
        // arguments.
        tabBuilder.a(tabTitle[0], UseTicketFragment.class, new com.ogaclejapan.smarttablayout.a.a.a_2().a("databean", dataBean).a());
        tabBuilder.a(tabTitle[1], UnTicketFragment.class);
        c_2 pagerAdapter = new c_2(getSupportFragmentManager(), tabBuilder.a());
        viewPager.setAdapter(pagerAdapter);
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
