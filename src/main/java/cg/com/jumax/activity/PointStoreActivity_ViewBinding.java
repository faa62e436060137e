/*
 * Connects the point store layout to a PointStoreActivity. The constructor fills six view fields
 * and hooks four text views, which have no fields, to setOnViewClick. That method branches on the
 * view id. unbind nulls the fields and detaches the four listeners.
 */
package cg.com.jumax.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class PointStoreActivity_ViewBinding<T extends PointStoreActivity> implements Unbinder {
  protected T target;
  /**
   * These four references exist only in the binding, since the activity has no fields for these
   * views. unbind needs them to remove the listeners.
   */
  private View viewTvPointDetail;
  private View viewTvRechargePoint;
  private View viewTvOrderDetail;
  private View viewTvPointActivity;

  /**
   * Each lookup must succeed, so a layout missing any of these ids fails with an exception naming
   * the field or method.
   */
  public PointStoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabPoint = Utils.findRequiredViewAsType(source, R.id.tab_point, "field 'tabPoint'", TabLayout.class);
    target.tabGoodClass =
        Utils.findRequiredViewAsType(source, R.id.tab_good_class, "field 'tabGoodClass'", TabLayout.class);
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // All four clickable views share one handler, so setOnViewClick must keep a case for every id
    // bound here.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_point_detail, "method 'setOnViewClick'");
    viewTvPointDetail = view;
    // The debounced listener suppresses rapid repeat taps, so a double tap does not open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_point, "method 'setOnViewClick'");
    viewTvRechargePoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'setOnViewClick'");
    viewTvOrderDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_activity, "method 'setOnViewClick'");
    viewTvPointActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnViewClick(p0);
      }
    });
  }

  /**
   * unbind runs in a fixed order: it nulls the fields, detaches the listeners, and clears the
   * target last.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabPoint = null;
    target.tabGoodClass = null;
    target.recyclerView = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvPoint = null;

    // Removing the listeners drops their captured reference to the target activity.
    viewTvPointDetail.setOnClickListener(null);
    viewTvPointDetail = null;
    viewTvRechargePoint.setOnClickListener(null);
    viewTvRechargePoint = null;
    viewTvOrderDetail.setOnClickListener(null);
    viewTvOrderDetail = null;
    viewTvPointActivity.setOnClickListener(null);
    viewTvPointActivity = null;

    this.target = null;
  }
}
