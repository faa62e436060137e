/*
 * Shows four pages of message fragments under a SmartTabLayout whose custom tabs each hold the
 * page title and an unread badge. initView reads the four counts from the intent and fills the
 * pager adapter. It then installs the tab provider, binds the tabs to the pager and finally jumps
 * to the requested page without animation.
 */
package cg.com.jumax.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.fragment.MessageLogisticFragment;
import cg.com.jumax.fragment.MessageSaleFragment;
import cg.com.jumax.fragment.RemindFragment;
import cg.com.jumax.fragment.SocialFragment;
import cg.com.jumax.widgets.OvalTextNum;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * The message lists, one tab per category in MessageActivity's row order: discounts, interaction,
 * remind, logistics. The tab of message_type is shown first, and each tab carries its unread
 * count.
 */
public class MessageCategoryActivity extends BaseActivity {
    private SmartTabLayout stlTabLayout;
    private ViewPager viewPager;

    /**
     * Unread counts by tab, from the extras ActivityNavigator.openMessageCategory sends.
     */
    private int[] counts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_category;
    }

    @Override
    protected void initView() {
        setTopBar(R.mipmap.ic_back, "消息");
        stlTabLayout = (SmartTabLayout) findViewById(R.id.stl_tablayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The order must match the creator.add calls below, because createTabView indexes this
        // array by page position; a missing extra counts as 0.
        counts = new int[]{getIntent().getIntExtra("discounts", 0), getIntent().getIntExtra("interaction", 0),
                getIntent().getIntExtra("remind", 0), getIntent().getIntExtra("logistics", 0)};

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        creator.add("优惠", MessageSaleFragment.class);
        creator.add("互动", SocialFragment.class);
        creator.add("提醒", RemindFragment.class);
        creator.add("物流", MessageLogisticFragment.class);
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create()));
        // The tab view has to be set before setViewPager, which builds the tabs.
        stlTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View tab = LayoutInflater.from(MessageCategoryActivity.this).inflate(R.layout.item_message_tab, container, false);
                TextView title = (TextView) tab.findViewById(R.id.tv_tab_title);
                // The titles are the labels given to creator.add, so page 0 reads 优惠.
                title.setText(adapter.getPageTitle(position));
                OvalTextNum num = (OvalTextNum) tab.findViewById(R.id.otn_tab_num);
                // position runs from 0 to 3 here, matching the four entries of counts, because the
                // adapter has exactly four pages.
                num.setNum(counts[position]);
                return tab;
            }
        });
        stlTabLayout.setViewPager(viewPager);
        // message_type is a page index, so 2 opens the remind tab; without the extra the first tab
        // opens, and false skips the scroll animation.
        viewPager.setCurrentItem(getIntent().getIntExtra("message_type", 0), false);
    }

    @Override
    protected void initData() {

    }
}
