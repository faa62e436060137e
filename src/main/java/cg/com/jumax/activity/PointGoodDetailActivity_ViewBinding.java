/*
 * Binds eight display fields of a PointGoodDetailActivity and routes clicks on four buttons to its
 * SetOnViewClick method. The constructor finds each view in the source view, throwing if a
 * required id is missing or of the wrong type, and keeps a reference to each clickable view
 * because the target has no field for them. unbind nulls the target's fields, removes the four
 * listeners and finally drops the target, so only the first call succeeds and a second throws
 * IllegalStateException.
 */
package cg.com.jumax.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.BannerView;
import cg.com.jumax.widgets.CustomViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PointGoodDetailActivity_ViewBinding<T extends PointGoodDetailActivity> implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on it.
   */
  protected T target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners.
   */
  private View viewTvGotoShopcart;

  private View viewRlChoseArgument;

  private View viewTvAddShopcartBtn;

  private View viewTvBuyNow;

  public PointGoodDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nes_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stb_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvWightRepertory = Utils.findRequiredViewAsType(source, R.id.tv_weight_repertory, "field 'tvWightRepertory'", TextView.class);
    // All four buttons share SetOnViewClick, which tells them apart by id; each listener is
    // debounced, so a tap arriving while an earlier one is being dispatched is dropped.
    view = Utils.findRequiredView(source, R.id.rl_chose_argument, "method 'SetOnViewClick'");
    viewRlChoseArgument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopcart_btn, "method 'SetOnViewClick'");
    viewTvAddShopcartBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'SetOnViewClick'");
    viewTvBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_shopcart, "method 'SetOnViewClick'");
    viewTvGotoShopcart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SetOnViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.nestedScrollView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerView = null;
    target.bannerView = null;
    target.tvPrice = null;
    target.tvIntroduce = null;
    target.tvWightRepertory = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // listener that calls back into the activity.
    viewRlChoseArgument.setOnClickListener(null);
    viewRlChoseArgument = null;
    viewTvAddShopcartBtn.setOnClickListener(null);
    viewTvAddShopcartBtn = null;
    viewTvBuyNow.setOnClickListener(null);
    viewTvBuyNow = null;
    viewTvGotoShopcart.setOnClickListener(null);
    viewTvGotoShopcart = null;

    this.target = null;
  }
}
