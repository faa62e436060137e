/*
 * Brand screen: a brand list with a header holding a name banner and a grid of recommended brands,
 * plus a side letter bar for jumping through the list. initViews builds the adapter on the brands
 * list, adds the header and hooks up the letter bar. initData creates the presenter and starts
 * three loads. The presenter answers through the BrandView methods, which fill the header or
 * refill brands, so headerView and adapter must exist before those answers arrive. Tapping a brand
 * in either list opens the brand view for that one brand id.
 */
package cg.com.jumax.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.adapter.BrandScreenAdapter;
import cg.com.jumax.adapter.RecommendBrandAdapter;
import cg.com.jumax.bean.BrandScreenBean;
import cg.com.jumax.presenter2.BrandPresenter;
import cg.com.jumax.view.BrandView;
import cg.com.jumax.response.RecommendBrandResp;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.widgets.BannerView;
import cg.com.jumax.widgets.SideLetterBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandScreenFragment extends BaseFragment implements BrandView,
    BaseQuickAdapter.OnItemChildClickListener {

  private BrandScreenAdapter adapter;
  /**
   * Shared with the adapter: showBrandScreens refills this same list, so the adapter sees the new
   * items.
   */
  List<BrandScreenBean> brands = new ArrayList<>();
  private BrandPresenter presenter;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.tv_letter_overlay)
  TextView tvLetterOverlay;
  @BindView(R.id.side_letter_bar)
  SideLetterBar letterBar;

  private View headerView;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_brand_screen;
  }


  @Override
  protected void initData() {
    presenter = new BrandPresenter(this);
    presenter.loadLetters();
    presenter.loadBrandScreen();
    presenter.loadRecommendBrands();
  }

  @Override
  protected void initViews() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new BrandScreenAdapter(brands);
    // Inflated without a parent and kept in headerView, because showBrandNames and
    // showRecommendBrands later look up their views inside it.
    headerView = LayoutInflater.from(getActivity())
        .inflate(R.layout.layout_brand_screen_head, null);

    adapter.addHeaderView(headerView);
    adapter.setOnItemChildClickListener(this);
    recyclerView.setAdapter(adapter);
    initLetterBar();
  }

  private void initLetterBar() {
    letterBar.setOverlay(tvLetterOverlay);
    letterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
      @Override
      public void onLetterChanged(String letter) {
        // For example, when the letter maps to list index 5, the list scrolls so that adapter
        // position 6 sits at the top.
        int position = adapter.getPositionForIndex(letter);
        LinearLayoutManager manger = (LinearLayoutManager) recyclerView.getLayoutManager();
        // the header view occupies position 0
        manger.scrollToPositionWithOffset(position + 1, 0);
      }
    });
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.ll_item_view:
        BrandScreenBean item = (BrandScreenBean) adapter.getItem(position);
        String brandName = item.getName();
        int[] ids = new int[]{item.getBrandId()};
        // Opens the brand view with an empty title and a one-element id array holding this brand's
        // id.
        ActivityNavigator.getInstance().openCategoryOrBrand(getActivity(), "", null, ids, 2);
        break;
    }
  }


  @Override
  public void showBrandError(String error) {
    ToastUtils.show(getContext(), error);
  }

  @Override
  public void showBrandNames(List<String> brandNames) {
    BannerView bannerView = (BannerView) headerView.findViewById(R.id.banner_view);
    bannerView.setData(brandNames);
  }

  @Override
  public void showRecommendBrands(List<RecommendBrandResp> recommendBrands) {
    // Looked up inside headerView, so this finds the header's own recycler_view and not the
    // fragment's list with the same id.
    RecyclerView rvRecommend = (RecyclerView) headerView.findViewById(R.id.recycler_view);
    // Each call builds a new four-column grid and a new adapter for the given brands.
    rvRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    RecommendBrandAdapter adapter = new RecommendBrandAdapter(recommendBrands);
    rvRecommend.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecommendBrandResp item = (RecommendBrandResp) adapter.getItem(position);
        String brandName = item.getName();
        int[] ids = new int[]{item.getBrandId()};
        ActivityNavigator.getInstance().openCategoryOrBrand(getActivity(), "", null, ids, 2);
      }
    });
  }

  @Override
  public void showBrandScreens(List<BrandScreenBean> items) {
    brands.clear();
    brands.addAll(items);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {

  }
}
