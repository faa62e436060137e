/*
 * Connects a UserSetActivity to the views of its layout and later detaches it. The constructor
 * looks up each required view by id and stores the text and image views into the activity's
 * fields. It also gives the header row, the four table rows and the logout text a debouncing click
 * listener that forwards to the activity's setViewOnClick. Each clickable view is kept in a
 * private field so unbind can remove its listener; unbind then nulls the activity's fields and the
 * target, and a second call throws.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class UserSetActivity_ViewBinding<T extends UserSetActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to detect a repeated unbind.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the other view fields below.
   */
  private View loginOutView;

  private View rlItemHeadView;

  private View trAddressManagerView;

  private View trSaveCenterView;

  private View trPointDetailView;

  private View trSystemSettingView;

  public UserSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    View view;
    // The logout view serves two roles, as the tvLoginOut field and as a click source, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'setViewOnClick'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    loginOutView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick. Every row
    // forwards to the same setViewOnClick, which can tell the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClick(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvVipNum = Utils.findRequiredViewAsType(source, R.id.iv_vip_num, "field 'tvVipNum'", TextView.class);
    target.tvVipLever = Utils.findRequiredViewAsType(source, R.id.tv_vip_lever, "field 'tvVipLever'", TextView.class);
    target.tvVipPoint = Utils.findRequiredViewAsType(source, R.id.tv_vip_point, "field 'tvVipPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_head, "method 'setViewOnClick'");
    rlItemHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_address_manager, "method 'setViewOnClick'");
    trAddressManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_save_center, "method 'setViewOnClick'");
    trSaveCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_point_detail, "method 'setViewOnClick'");
    trPointDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_system_setting, "method 'setViewOnClick'");
    trSystemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNickname = null;
    target.tvLoginOut = null;
    target.ivAvatar = null;
    target.tvVipNum = null;
    target.tvVipLever = null;
    target.tvVipPoint = null;

    // Removing each listener drops the anonymous class that captures target.
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    rlItemHeadView.setOnClickListener(null);
    rlItemHeadView = null;
    trAddressManagerView.setOnClickListener(null);
    trAddressManagerView = null;
    trSaveCenterView.setOnClickListener(null);
    trSaveCenterView = null;
    trPointDetailView.setOnClickListener(null);
    trPointDetailView = null;
    trSystemSettingView.setOnClickListener(null);
    trSystemSettingView = null;

    this.target = null;
  }
}
