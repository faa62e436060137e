/*
 * Coupon screen: a tab strip over a pager of three coupon lists, with a count for each coupon type
 * shown above. initViews builds the tabs and creates the presenter, and initData then asks that
 * presenter for the counts, so this order is required. The presenter replies through
 * showCouponTypeNum or showCouponTypeError.
 */
package cg.com.jumax.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.bean.CouponTypeNumBean;
import cg.com.jumax.presenter2.CouponTypeNumPresenter;
import cg.com.jumax.view.CouponTypeView;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ToastUtils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡券Fragment
 */
public class CardCouponFragment extends BaseFragment implements CouponTypeView {

  @BindView(R.id.tab_layout)
  SmartTabLayout stlTabLayout;

  @BindView(R.id.viewpager)
  ViewPager viewPager;

  @BindView(R.id.tv_zhi_coupon_num)
  TextView tvZhiNum;

  @BindView(R.id.tv_man_coupon_num)
  TextView tvManNum;

  @BindView(R.id.tv_zhe_coupon_num)
  TextView tvZheNum;

  private CouponTypeNumPresenter presenter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_card_coupon;
  }

  private void initTabs() {

    List<String> titles = new ArrayList<>();
    titles.add(getString(R.string.card_coupon_available));
    titles.add(getString(R.string.card_coupon_used));
    titles.add(getString(R.string.card_coupon_overtime));

    // Tabs and pages share one order: title i pairs with a CouponListFragment whose "page_type"
    // argument is i, e.g. the used tab gets 1.
    com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.Creator creator = com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
        .with(getActivity());
    creator.add(titles.get(0), CouponListFragment.class,
        new com.ogaclejapan.smarttablayout.utils.v4.Bundler().putInt("page_type", 0).get());
    creator.add(titles.get(1), CouponListFragment.class,
        new com.ogaclejapan.smarttablayout.utils.v4.Bundler().putInt("page_type", 1).get());
    creator.add(titles.get(2), CouponListFragment.class,
        new com.ogaclejapan.smarttablayout.utils.v4.Bundler().putInt("page_type", 2).get());
    // The child fragment manager makes the three pages children of this fragment rather than of
    // the activity.
    com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter pagerAdapter =
        new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());
    viewPager.setAdapter(pagerAdapter);
    stlTabLayout.setViewPager(viewPager);
  }

  @Override
  protected void initViews() {
    initTabs();
    presenter = new CouponTypeNumPresenter(this);
  }

  @Override
  protected void initData() {
    presenter.loadCouponTypeNum();
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showCouponTypeNum(CouponTypeNumBean resp) {
    // Each count is formatted with the n_ps string: DIRECT_REDUCTION goes to tvZhiNum,
    // FULL_AMOUNT_DISCOUNT to tvManNum and FULL_AMOUNT_SUB to tvZheNum.
    tvZhiNum.setText(String.format(getString(R.string.n_ps), resp.getTypeQuantity().getDIRECT_REDUCTION()));
    tvManNum.setText(String.format(getString(R.string.n_ps), resp.getTypeQuantity().getFULL_AMOUNT_DISCOUNT()));
    tvZheNum.setText(String.format(getString(R.string.n_ps), resp.getTypeQuantity().getFULL_AMOUNT_SUB()));
  }

  @Override
  public void showCouponTypeError(String error) {
    // Shows the presenter's error text as a toast; the count views keep their previous text.
    ToastUtils.show(getActivity(), error);
  }

  @OnClick
  void setOnViewClick(View view) {
    // Only tv_get_coupon is handled, and it opens the coupon centre; any other id does nothing.
    switch (view.getId()) {
      case R.id.tv_get_coupon:
        ActivityNavigator.getInstance().openCouponCenter(getActivity());
        break;
    }
  }
}
