/*
 * Two-tab screen that pages between ClassifyScreenFragment and BrandScreenFragment, with a
 * SmartTabLayout kept in step with the ViewPager. initView builds the pages, and initData does
 * nothing. A tap on ll_search opens the search screen.
 */
package cg.com.jumax.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.fragment.BrandScreenFragment;
import cg.com.jumax.fragment.ClassifyScreenFragment;
import cg.com.jumax.utils.ActivityNavigator;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

public class ClassifyBrandScreenActivity extends BaseActivity {

    @BindView(R.id.stl_tablayout)
    SmartTabLayout stlTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_brand_screen;
    }

    @Override
    protected void initView() {
        List<String> titles = new ArrayList<>();

        // List order decides tab order, and the code below fetches titles by index 0 and 1 to
        // match that order.
        titles.add(getString(R.string.classify));
        titles.add(getString(R.string.brand));
        FragmentPagerItems.Creator pagerItemsBuilder = FragmentPagerItems.with(this);
        // Each fragment receives a "page_type" argument equal to its tab position: 0 for classify
        // and 1 for brand.
        pagerItemsBuilder.add(titles.get(0),
                ClassifyScreenFragment.class,
                new Bundler()
                        .putInt("page_type", 0/*第 0 页*/)
                        .get());
        pagerItemsBuilder.add(titles.get(1),
                BrandScreenFragment.class,
                new Bundler()
                        .putInt("page_type", 1/*第 1 页*/)
                        .get());
        // The adapter creates each fragment from its class and the Bundle given above, so the
        // arguments travel with the page item.
        FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItemsBuilder.create());
        viewPager.setAdapter(pagerAdapter);
        // The tab layout builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        stlTabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    /**
     * Bound to ll_search through the annotation and also overrides a supertype's onClick. Any
     * other id falls through to default and does nothing.
     */
    @OnClick(R.id.ll_search)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                ActivityNavigator.getInstance().openSearch(this);
                break;
            default:
                break;
        }
    }
}
