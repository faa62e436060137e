/*
 * Hosts two tabbed pages, a classify screen and a brand screen, in a ViewPager driven by a
 * SmartTabLayout. It also opens search or messages from the header. Tab titles come from string
 * resources, and each page gets a page_type argument.
 */
package cg.com.jumax.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.utils.ActivityNavigator;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

public class CategorizeFragment extends BaseFragment {
    @BindView(R.id.stl_tablayout)
    SmartTabLayout stlTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void initViews() {
        List<String> httpTitle = new ArrayList<>();
        httpTitle.add(getString(R.string.classify));
        httpTitle.add(getString(R.string.brand));
        // Titles are added in the same order as the pages, so index 0 labels
        // ClassifyScreenFragment and index 1 labels BrandScreenFragment.
        FragmentPagerItems.Creator ItemAdapter = FragmentPagerItems.with(getActivity());
        ItemAdapter.add(httpTitle.get(0), ClassifyScreenFragment.class, new Bundler().putInt("page_type", 0).get());
        ItemAdapter.add(httpTitle.get(1), BrandScreenFragment.class, new Bundler().putInt("page_type", 1).get());
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        FragmentPagerItemAdapter httpPagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), ItemAdapter.create());
        viewPager.setAdapter(httpPagerAdapter);
        // The tab strip is linked after setAdapter so it can take its titles from the pager's
        // adapter.
        stlTabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_brand_screen;
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                ActivityNavigator.getInstance().openSearch(getActivity());
                break;
        }
    }

    /**
     * Message taps arrive through this separate handler bound to iv_message, while search goes
     * through onClick above.
     */
    @OnClick({R.id.iv_message})
    void setOnviewClick(View view){
        switch (view.getId()){
            case R.id.iv_message:
                ActivityNavigator.getInstance().openMessage(getActivity());
                break;
        }
    }
}
