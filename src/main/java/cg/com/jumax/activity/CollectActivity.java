/*
 * Favourites screen with a goods tab and a store tab. The manage button switches a manage mode on
 * and off and broadcasts each new state on the default EventBus as a Message2 with CODE_114. The
 * activity listens to page changes only to hide that button on the store tab and show it again on
 * the goods tab.
 */
package cg.com.jumax.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.event.Message2;
import cg.com.jumax.fragment.CollectGoodFragment;
import cg.com.jumax.fragment.CollectStoreFragment;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;

public class CollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.stl_tablayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_manager)
    TextView tvManager;

    /**
     * Starts false and flips on every tap of tv_manager. It is not reset when the page changes, so
     * returning to the goods tab keeps the last state.
     */
    private boolean isManage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initView() {
        String[] titles = new String[]{
                "商品",
                "店铺"
        };
        FragmentPagerItems.Creator pagerItemsBuilder = FragmentPagerItems.with(this);
        // Neither fragment receives arguments, so they tell themselves apart only by class.
        pagerItemsBuilder.add(titles[0],
                CollectGoodFragment.class
        );
        pagerItemsBuilder. add(titles[1],
                CollectStoreFragment.class
        );
        FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItemsBuilder.create());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // The page listener is registered through the tab layout, which forwards the pager's page
        // events to it.
        tabLayout.setOnPageChangeListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onMessageEvent(Message2 event) {
        if(event.what == 115){

        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Index 1 is the store tab because it was added second.
        if(i == 1){
            tvManager.setVisibility(View.GONE);
        }else{
            tvManager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_manager, R.id.iv_back})
    void setOnViewClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_manager:
                // The flag is flipped before posting, so the event carries the new state; for
                // example, the first tap sends true.
                isManage = !isManage;
                EventBus.getDefault().post(new Message2(Message2.CODE_114, isManage));
                break;
            default:
                break;
        }
    }

}
